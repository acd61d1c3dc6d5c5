// Stand-in for ARouter's IInterceptorGroup: interceptor table (this plug-in has none).
package com.alibaba.android.arouter.facade.template;

public interface IInterceptorGroup {
}
