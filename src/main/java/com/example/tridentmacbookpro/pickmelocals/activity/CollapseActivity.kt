/*
 * Shows a collapsing toolbar titled Home and switches the title to the app name while the app bar
 * is fully collapsed. An offset listener tracks whether the switch is currently in effect.
 */
package com.example.tridentmacbookpro.pickmelocals.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.example.tridentmacbookpro.pickmelocals.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout

class CollapseActivity : AppCompatActivity() {
    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_collapse)

        val collapsingToolbarLayout =
            findViewById<View>(R.id.collapsing_toolbar) as CollapsingToolbarLayout

        collapsingToolbarLayout.setTitle("Home")

        val appBarLayout = findViewById<View>(R.id.appbar) as AppBarLayout
        appBarLayout.setExpanded(true)
        collapsingToolbarLayout.setTitleEnabled(true)

        appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            internal var isShow = false
            internal var scrollRange = -1
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                // The total scroll range is read on the first callback and then cached; -1 means
                // it has not been read yet.
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange()
                }
                // The offset runs from 0 when expanded down to minus the range when collapsed, so
                // a range of 300 with an offset of -300 sums to 0. isShow ensures Home is restored
                // only once, when the bar leaves that state.
                if (scrollRange + verticalOffset == 0) {
                    collapsingToolbarLayout.setTitle(getString(R.string.app_name))
                    isShow = true
                } else if (isShow) {
                    collapsingToolbarLayout.setTitle("Home")
                    isShow = false
                }
            }
        })
    }
}
