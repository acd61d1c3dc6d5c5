// Stand-in for the host's IM event sent after a friend was added.
package com.yymobile.core.im.event;

public class AddFriendEventArgs {
}
