/*
 * Shows the anchor profile page that AnchorDocumentFragment builds, but with six of its sections
 * hidden. Callers get an instance from newInstance, which stores the anchor id in the fragment
 * arguments under BUNDLE_ANCHOR_UID.
 */
package com.yy.mobile.plugin.pluginunionpersonalcenter.profile.anchor

import android.os.Bundle
import android.view.View

import com.yy.mobile.plugin.pluginunionpersonalcenter.R

class VivoAnchorDocumentFragment : AnchorDocumentFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The base call must run first because it sets up the view these lookups search. Each id
        // must exist in that layout: a missing one gives null, and setting visibility on it
        // throws.
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.label_layout).visibility = View.GONE
        view.findViewById<View>(R.id.sign_channel_layout).visibility = View.GONE
        view.findViewById<View>(R.id.anchor_document_level).visibility = View.GONE
        view.findViewById<View>(R.id.anchor_document_score).visibility = View.GONE
        view.findViewById<View>(R.id.noble_layout).visibility = View.GONE
        view.findViewById<View>(R.id.anchor_document_ent_level).visibility = View.GONE
    }

    override fun onDestroyView() {
        // Only delegates to the base class; nothing extra is released here.
        super.onDestroyView()
    }

    companion object{
        fun newInstance(anchorId:Long):VivoAnchorDocumentFragment{
            val fragment=VivoAnchorDocumentFragment()
            val bundle=Bundle()
            bundle.putLong(BUNDLE_ANCHOR_UID,anchorId)
            fragment.arguments=bundle
            return fragment
        }
    }
}
