/*
 * Bundles the offers-header and near-me view-model lists into one open holder. The constructor
 * replaces the empty defaults with the given lists by reference, so the caller's lists are shared,
 * not copied.
 */
package com.example.tridentmacbookpro.pickmelocals.model

import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.viewmodel.NearMeViewModel
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.viewmodel.OffersHeaderViewModel

open class RecyclerViewItem {

    var offersHeaderVwModel: ArrayList<OffersHeaderViewModel> = ArrayList()
    var nearMeVwModel: ArrayList<NearMeViewModel> = ArrayList()

    constructor(
        offersHeaderVwModel: ArrayList<OffersHeaderViewModel>,
        nearMeVwModel: ArrayList<NearMeViewModel>
    ) {
        this.offersHeaderVwModel = offersHeaderVwModel
        this.nearMeVwModel = nearMeVwModel
    }
}
