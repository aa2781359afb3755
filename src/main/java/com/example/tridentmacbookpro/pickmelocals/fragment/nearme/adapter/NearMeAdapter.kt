/*
 * Feeds a RecyclerView of store sections: position 0 shows a home cell, the last position shows a
 * "more" footer, and each position between shows a titled section with its own horizontal product
 * list. A caller passes the section list, context and out-of-stock list through setData and
 * registers the ISMORE callback through moreIntferObj before rows are created or clicked, because
 * context and obj are lateinit. Section rows read the shared PickMeLocals instance to tell whether
 * a section is today's happy-hour promotion, and read override texts from MyPreferences. Tapping a
 * section's arrow stores its products on PickMeLocals and opens HomeDetailActivity.
 */
package com.example.tridentmacbookpro.pickmelocals.fragment.nearme.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import com.example.tridentmacbookpro.pickmelocals.activity.homedetail.activity.HomeDetailActivity
import com.example.tridentmacbookpro.pickmelocals.databinding.HeaderBinding
import com.example.tridentmacbookpro.pickmelocals.databinding.HomeBinding
import com.example.tridentmacbookpro.pickmelocals.databinding.NearMeBindingmore
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.NearMeModel
import com.example.tridentmacbookpro.pickmelocals.fragment.nearme.model.NearModelNew
import com.example.tridentmacbookpro.pickmelocals.model.OutOfStockModel
import com.example.tridentmacbookpro.pickmelocals.utils.Constant
import com.example.tridentmacbookpro.pickmelocals.utils.MyPreferences
import com.facebook.shimmer.ShimmerFrameLayout

import java.util.ArrayList

class NearMeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every position, including the home cell at 0 and the footer at the end, indexes into this
     * list, so its size is the item count.
     */
    var nearMeAryList = arrayListOf<NearModelNew>()
    /**
     * Receives getIsMore(true) from both the footer's "more" text and each section's "more" view;
     * it must be set before either is tapped.
     */
    lateinit var obj: ISMORE

    fun moreIntferObj(more: ISMORE) {
        this.obj = more
    }

    var mOutOfStockList: ArrayList<OutOfStockModel> = arrayListOf()

    var offersHeaderAdapter = OffersHeaderAdapter()
    var productAdapter = ProductAdapter()
    var homeAdapter = HomeAdapter()
    /**
     * Shared app-wide state; getItemViewType and bind dereference it with !!, so it must be
     * non-null whenever rows are laid out.
     */
    var pickMeLocals: PickMeLocals? = PickMeLocals.getInstance()

    lateinit var mClickListener: ClickListener
    /**
     * The position treated as the home cell; it can only be changed from inside this class.
     */
    var HEADER_ITEM = 0
        private set
    val CATEGORY_ROW_ITEM = 1
    val ROW_ITEM = 2
    var BOTTOM_ITEM = 3

    lateinit var context: Context
    var shimmerLayout: ShimmerFrameLayout? = null
    /**
     * Incremented on every getItemCount call, so it counts calls rather than items, and its
     * current value is handed to each NearMeViewHolder when that holder is created.
     */
    var count = 0
    var myPreference: MyPreferences? = null

    /**
     * Replaces the list reference without notifying the RecyclerView, so the caller must call a
     * notify method or attach the adapter afterwards. It also builds the MyPreferences instance
     * that bind reads.
     */
    fun setData(
        nearMe_list: ArrayList<NearModelNew>, context: Context,
        mOutOfStockList: ArrayList<OutOfStockModel>
    ) {
        this.nearMeAryList = nearMe_list
        this.context = context
        myPreference = MyPreferences(context)
        this.mOutOfStockList = mOutOfStockList
    }

    fun setOnItemClickListener(aClickListener: ClickListener) {
        mClickListener = aClickListener
    }

    /**
     * Both header branches map positions the same way. With 5 sections, 0 gives CATEGORY_ROW_ITEM,
     * 4 gives BOTTOM_ITEM, and 1 to 3 give ROW_ITEM. With a single section, position 0 matches
     * HEADER_ITEM first, so no footer is shown.
     */
    override fun getItemViewType(position: Int): Int {
        return if (pickMeLocals!!.isHeaderAvailable) {
            when (position) {
                HEADER_ITEM -> CATEGORY_ROW_ITEM
                nearMeAryList.size - 1 -> BOTTOM_ITEM
                else -> ROW_ITEM
            }
        } else {
            when (position) {
                HEADER_ITEM -> CATEGORY_ROW_ITEM
                nearMeAryList.size - 1 -> (BOTTOM_ITEM)
                else -> ROW_ITEM
            }
        }
    }

    override fun getItemCount(): Int {
        count += 1
        return nearMeAryList.size
    }

    /**
     * Uses the adapter's context from setData when building holders, not parent.context, so
     * setData must already have run.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        lateinit var holder: RecyclerView.ViewHolder
        when (viewType) {
            CATEGORY_ROW_ITEM -> {
                val homeBinding = DataBindingUtil.inflate<HomeBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.row_home_cell, parent, false
                )
                // A fresh HomeAdapter is made for each home cell and also replaces the adapter's
                // homeAdapter field.
                homeAdapter = HomeAdapter()
                holder = NearMeViewHolder(
                    homeBinding, context, homeAdapter, pickMeLocals, count
                )
            }
            BOTTOM_ITEM -> {
                val bottomView =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.row_bottom_more, parent, false)
                holder = MoreViewHolder(bottomView);
            }

            else -> {
                val nearMeBinding = DataBindingUtil.inflate<NearMeBindingmore>(
                    LayoutInflater.from(parent.context),
                    R.layout.row_category_cell_with_more, parent, false
                )
                holder = CategoryViewHolder(
                    nearMeBinding, context, productAdapter, pickMeLocals
                )
            }
        }

        return holder
    }

    /**
     * Only section rows are bound to data here; the home cell gets no binding, and the footer only
     * gets its click handler.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {

        when (holder) {
            is CategoryViewHolder -> {
                // The holder's position indexes straight into nearMeAryList, so section rows use
                // the same indices as the view types.
                val nmn = nearMeAryList.get(position)
                (holder as CategoryViewHolder).bind(nmn)
            }
            is MoreViewHolder -> {

                (holder as MoreViewHolder).more.setOnClickListener {
                    obj.getIsMore(true)
                }
            }
        }
    }


    /**
     * Called when a view still has transient state, such as a blinking title. Clearing the
     * animation and the flag and returning true lets RecyclerView recycle the section row anyway.
     */
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        if (holder is CategoryViewHolder) {
            holder.nearMeBinding.sectionTitleTextVwCategoryRow.clearAnimation()
            holder.nearMeBinding.sectionTitleTextVwCategoryRow.setHasTransientState(false)
            return true
        }
        return super.onFailedToRecycleView(holder)
    }

    /**
     * An inner class, so bind can reach the adapter's myPreference, mOutOfStockList and obj.
     * Inside bind, context and pickMeLocals refer to the holder's own properties.
     */
    inner class CategoryViewHolder(
        val nearMeBinding: NearMeBindingmore,
        var context: Context? = null,
        val productsHeaderAdapter: ProductAdapter? = null,
        var pickMeLocals: PickMeLocals? = null
    ) : RecyclerView.ViewHolder(nearMeBinding.root) {


        /**
         * Chooses one of three looks: the happy-hour section while the offer is open (green), the
         * happy-hour section while the offer is not open (red), or an ordinary section (orange).
         * It then sets up the blinking title, the product list and the click handlers. The casts
         * of context to Activity require an Activity context.
         */
        fun bind(nearModel: NearModelNew) {
            var isHome = false
            var isHourProduct = false
            this.nearMeBinding.nearmodelmore = nearModel
            this.nearMeBinding.executePendingBindings()
            // A new ProductAdapter is built on every bind, so the product list always reflects the
            // section just bound.
            var adapter = ProductAdapter()
            val storeDetailModel = pickMeLocals!!.storeDetailModel
            // Section that belongs to the store's happy hour promotion
            if (storeDetailModel.happy_Hour_Id == nearModel!!.refPromoId && storeDetailModel.is_Happy_Hour_Enabled_Today) {
                // Hides the plain title and shows the time banner, then pushes the product
                // scroller down to the dim_60dp top margin to make room for it; the cast assumes
                // the scroller sits in a FrameLayout.
                nearMeBinding.linTime.visibility = View.VISIBLE
                nearMeBinding.sectionTitleTextVwCategoryRow.visibility = View.GONE
                var hscrollHomeProduct = nearMeBinding.hscrollHomeProduct
                var params = hscrollHomeProduct.layoutParams as FrameLayout.LayoutParams
                params.topMargin =
                    context!!.resources.getDimensionPixelSize(R.dimen.dim_60dp)
                hscrollHomeProduct.layoutParams = params
                if (storeDetailModel.is_Happy_Hour_Enabled_Today) {
                    nearMeBinding.txtHomeTitle.text = nearModel!!.sectionTitle
                    isHome = true
                    // isHourProduct records whether the offer is open; it is passed to the product
                    // adapter and to HomeDetailActivity.
                    if (storeDetailModel.is_Offer_Opened) {
                        isHourProduct = true
                        nearMeBinding.imgArrow.visibility = View.GONE
                        nearMeBinding.imgArrowNoHome.visibility = View.VISIBLE
                        val layoutParams =
                            nearMeBinding.rightArrwBtnButtonCategoryRow.getLayoutParams()
                        layoutParams.height =
                            context!!.resources.getDimensionPixelSize(R.dimen.dim_90dp)

                        // Uses the stored happy-hour text only when it is non-null and not blank;
                        // otherwise it falls back to the HomeGreenTextMsg string.
                        if (myPreference != null && myPreference?.getString(MyPreferences.happyHourText) != null && ((if (myPreference != null) myPreference?.getString(MyPreferences.happyHourText) else null)!!.trim()).length > 0) {
                            nearMeBinding.txtHomeTime.text = if (myPreference != null) myPreference?.getString(
                                MyPreferences.happyHourText
                            ) else null
                        } else {
                            nearMeBinding.txtHomeTime.text =
                                (context as Activity).resources.getString(R.string.HomeGreenTextMsg)
                        }

                        nearMeBinding.hscrollHomeProduct.visibility = View.VISIBLE
                        nearMeBinding.rightArrwBtnButtonCategoryRow.setBackground(
                            (context as Activity).resources.getDrawable(
                                R.drawable.ic_home_green_bg
                            )
                        )
                    } else {
                        // With the offer not open, the product scroller is hidden, so only the red
                        // banner and its arrow show.
                        isHourProduct = false
                        nearMeBinding.imgArrow.visibility = View.VISIBLE
                        nearMeBinding.imgArrowNoHome.visibility = View.GONE
                        nearMeBinding.hscrollHomeProduct.visibility = View.GONE
                        val layoutParams =
                            nearMeBinding.rightArrwBtnButtonCategoryRow.getLayoutParams()
                        layoutParams.height =
                            context!!.resources.getDimensionPixelSize(R.dimen.dim_70dp)
                        // Same non-blank check as the open case, using the opening-time preference
                        // with the HomeRedTextMsg fallback.
                        if (myPreference != null && myPreference?.getString(MyPreferences.happyHourTextOpen) != null && ((if (myPreference != null) myPreference?.getString(
                                MyPreferences.happyHourTextOpen
                            ) else null)!!.trim()).length > 0
                        ) {
                            nearMeBinding.txtHomeTime.text =
                                if (myPreference != null) myPreference?.getString(MyPreferences.happyHourTextOpen) else null
                        } else {
                            nearMeBinding.txtHomeTime.text =
                                (context as Activity).resources.getString(R.string.HomeRedTextMsg)
                        }
                        nearMeBinding.rightArrwBtnButtonCategoryRow.setBackground(
                            (context as Activity).resources.getDrawable(
                                R.drawable.ic_home_red_bg
                            )
                        )

                        // When the offer is marked closed, this overwrites the text just set with
                        // the closing message or HomeRedCloseTextMsg.
                        if (storeDetailModel.is_Offer_Closed) {
                            if (myPreference != null && myPreference?.getString(MyPreferences.happyHourTextClose) != null && ((if (myPreference != null) myPreference?.getString(
                                    MyPreferences.happyHourTextClose
                                ) else null)!!.trim()).length > 0
                            ) {
                                nearMeBinding.txtHomeTime.text =
                                    if (myPreference != null) myPreference?.getString(MyPreferences.happyHourTextClose) else null
                            } else {
                                nearMeBinding.txtHomeTime.text =
                                    (context as Activity).resources.getString(R.string.HomeRedCloseTextMsg)
                            }
                        }
                    }
                }
            } else {
                // Rows are reused, so the ordinary case resets every view the happy-hour case
                // changes: the banner, the title visibility, the scroller visibility and the
                // margin.
                isHourProduct = false
                isHome = false
                nearMeBinding.imgArrow.visibility = View.GONE
                nearMeBinding.imgArrowNoHome.visibility = View.VISIBLE
                val layoutParams =
                    nearMeBinding.rightArrwBtnButtonCategoryRow.getLayoutParams()
                layoutParams.height =
                    context!!.resources.getDimensionPixelSize(R.dimen.dim_78dp)

                val hscrollHomeProduct = nearMeBinding.hscrollHomeProduct
                val params = hscrollHomeProduct.layoutParams as FrameLayout.LayoutParams
                nearMeBinding.linTime.visibility = View.GONE
                nearMeBinding.hscrollHomeProduct.visibility = View.VISIBLE
                nearMeBinding.sectionTitleTextVwCategoryRow.visibility = View.VISIBLE
                // dim_50dp, compared with dim_60dp in the happy-hour case, since no time banner
                // sits above the scroller here.
                params.topMargin =
                    context!!.resources.getDimensionPixelSize(R.dimen.dim_50dp)
                hscrollHomeProduct.layoutParams = params
                nearMeBinding.rightArrwBtnButtonCategoryRow.setBackground(
                    (context as Activity).resources.getDrawable(
                        R.drawable.ic_home_orang
                    )
                )
            }
            // isFlash is unwrapped with !!, so each section must carry a non-null flag.
            if (nearModel.isFlash!!) {
                nearMeBinding.sectionTitleTextVwCategoryRow.startAnimation(
                    AnimationUtils.loadAnimation(
                        context,
                        R.anim.blink
                    )
                )
                // RecyclerView does not recycle a view that has transient state, so the blinking
                // title keeps its animation while the row stays on screen.
                if (!nearMeBinding.sectionTitleTextVwCategoryRow.hasTransientState()) {
                    nearMeBinding.sectionTitleTextVwCategoryRow.setHasTransientState(true)
                }
            } else if (nearMeBinding.sectionTitleTextVwCategoryRow.hasTransientState()) {
                nearMeBinding.sectionTitleTextVwCategoryRow.clearAnimation()
                nearMeBinding.sectionTitleTextVwCategoryRow.setHasTransientState(false)
            }

            // Hands the section's products and the shared out-of-stock list to the per-row
            // adapter.
            adapter.setData(
                nearModel.productDetailsAry,
                context!!,
                mOutOfStockList,
                isHourProduct
            )
            nearMeBinding.productRecyclerVwCategoryRow.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            nearMeBinding.productRecyclerVwCategoryRow.adapter = adapter
            // isHome and isHourProduct are captured as they stood at the end of this bind. The
            // products are put on PickMeLocals because the intent carries only flags.
            nearMeBinding.rightArrwBtnButtonCategoryRow.setOnClickListener {
                val intent = Intent(context, HomeDetailActivity::class.java)
                intent.putExtra(Constant.ishome, isHome)
                intent.putExtra(Constant.ishomeHourAvaile, isHourProduct)
                intent.putExtra(Constant.classIdentifier, Constant.productCellId)
                pickMeLocals!!.specificCategoryProd = nearModel.productDetailsAry
                context!!.startActivity(intent)
                // The category name is saved after startActivity returns; the new screen is
                // created later, once control returns to the main loop.
                MyPreferences(context!!).setCategoryName(nearModel.sectionTitle)
            }
            nearMeBinding.more.setOnClickListener {
                obj.getIsMore(true)
            }
        }


    }

    /**
     * The footer holder; its "more" text gets its click handler in onBindViewHolder.
     */
    inner class MoreViewHolder(vi: View) : RecyclerView.ViewHolder(vi) {
        val more = vi.findViewById(R.id.more) as TextView

    }

    /**
     * Holds one callback that receives a NearMeModel; it is stored through setOnItemClickListener.
     */
    interface ClickListener {
        fun onClick(nearMeModelobj: NearMeModel)
    }

    /**
     * Implemented by the screen that owns the adapter, so "more" taps can be handled outside the
     * adapter.
     */
    interface ISMORE {
        fun getIsMore(boolean: Boolean)
    }

    /**
     * Holds a header binding with optional helpers; onCreateViewHolder builds no view type with
     * it.
     */
    class HeaderViewHolder
    constructor(
        val headerBinding: HeaderBinding,
        var context: Context? = null,
        var offersHeaderAdapter: OffersHeaderAdapter? = null,
        var pickMeLocals: PickMeLocals? = null,
        var myPreferences: MyPreferences? = null
    ) : RecyclerView.ViewHolder(headerBinding.root)

    /**
     * Wraps the home cell built for position 0; it stores its constructor values, and
     * onBindViewHolder binds nothing to it.
     */
    class NearMeViewHolder
    constructor(
        val homeBinding: HomeBinding,
        var context: Context? = null,
        val homeAdapter: HomeAdapter? = null,
        var pickMeLocals: PickMeLocals? = null,
        var count: Int
    ) : RecyclerView.ViewHolder(homeBinding.root)

}
