/*
 * Shows a deal's product groups as one flat RecyclerView list, with a header cell for each group
 * followed by that group's product rows. fetchDealOffer flattens the shared deal model held by
 * PickMeLocals into deal_offer_list and stamps each row with its section and row indices.
 * getItemViewType and onBindViewHolder then read that flat list. A tap on a row edits the shared
 * model directly, enforcing the group's maximum selection count. It then rebuilds the flat list
 * and redraws everything, so the model is the source of truth and the flat list is only a view of
 * it.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.dealofferdetailactivity.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import com.example.tridentmacbookpro.pickmelocals.activity.dealofferdetailactivity.model.DealOfferRecyclerVwItem
import com.example.tridentmacbookpro.pickmelocals.activity.dealofferdetailactivity.model.DealProductGroup
import com.example.tridentmacbookpro.pickmelocals.activity.dealofferdetailactivity.model.DealProductList
import com.example.tridentmacbookpro.pickmelocals.databinding.DealProductGroupBinding
import com.example.tridentmacbookpro.pickmelocals.databinding.DealProductListBinding
import java.util.Date

class DealOfferAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    lateinit var context: Context
    /**
     * View type codes, returned by getItemViewType and compared again in onCreateViewHolder.
     */
    val HEADER_ITEM = 0
    val ROW_ITEM = 1

    var deal_offer_list: ArrayList<DealOfferRecyclerVwItem> = ArrayList()

    /**
     * Taken from the singleton when the adapter is built and passed to every view holder, which
     * later dereference it with !!.
     */
    var pickMeLocals: PickMeLocals? = PickMeLocals.instance

    /**
     * Keeps a reference to the caller's list rather than a copy, so fetchDealOffer later clears
     * and refills that same list. This must run before any view holder is created, because
     * onCreateViewHolder reads the lateinit context.
     */
    fun setData(exploredetaillist: ArrayList<DealOfferRecyclerVwItem>, context: Context) {
        this.deal_offer_list = exploredetaillist
        this.context = context
    }

    override fun getItemCount(): Int {
        return deal_offer_list.size
    }

    /**
     * Any DealProductGroup is a header (0); every other item type is treated as a row (1).
     */
    override fun getItemViewType(position: Int): Int {
        return when (deal_offer_list[position]) {
            is DealProductGroup -> HEADER_ITEM
            else -> ROW_ITEM
        }
    }

    /**
     * Each holder is given the context stored by setData, not parent.context, and the rows use it
     * for drawables and Glide.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val holder = if (viewType == HEADER_ITEM) {
            // header item
            val binding = DataBindingUtil.inflate<DealProductGroupBinding>(
                LayoutInflater.from(parent.context),
                R.layout.row_po_deal_offer_header_cell,
                parent,
                false
            )
            HeaderViewHolder(
                binding,
                context,
                pickMeLocals
            )
        } else {
            // row item
            val binding = DataBindingUtil.inflate<DealProductListBinding>(
                LayoutInflater.from(parent.context),
                R.layout.row_po_deal_offer_row_cell,
                parent,
                false
            )
            DealRowDetailViewHolder(
                binding,
                context,
                pickMeLocals
            )
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val cell = deal_offer_list[position]

        // The holder type and the cell type are both checked, so a holder paired with the wrong
        // kind of cell is left unbound instead of throwing.
        when (holder) {
            is HeaderViewHolder -> {
                // Init HeaderViewHolder
                if (cell is DealProductGroup) {
                    holder.bind(cell)
                }
            }
            is DealRowDetailViewHolder -> {
                // Init DealRowDetailViewHolder
                if (cell is DealProductList) {
                    holder.bind(cell, position)
                }
            }
        }
    }

    inner class HeaderViewHolder(
        val dealProductGroupBinding: DealProductGroupBinding,
        var context: Context? = null,
        var pickMeLocals: PickMeLocals? = null) : RecyclerView.ViewHolder(dealProductGroupBinding.root), View.OnClickListener {

        fun bind(dealProductGroup: DealProductGroup) {
            dealProductGroupBinding.dealproductgroup = dealProductGroup
            // For example, a max_Selection_Count of 2 shows "Select 2 item(s) from below".
            dealProductGroupBinding.selectionCountTextVwDealSection.text =
                "Select " + dealProductGroup.max_Selection_Count + " item(s) from below"
        }

        override fun onClick(view: View?) {

        }
    }

    inner class DealRowDetailViewHolder(
        val dealProductListBinding: DealProductListBinding,
        var context: Context? = null,
        var pickMeLocals: PickMeLocals? = null,
        ) : RecyclerView.ViewHolder(dealProductListBinding.root), View.OnClickListener {

        fun bind(dealProductList: DealProductList, position: Int) {
            dealProductListBinding.dealproductlist = dealProductList

            // The selected or unselected oval mirrors the isSelected flag of the copy in the flat
            // list. fetchDealOffer adds the model's own row objects, so this flag matches the
            // model.
            if (dealProductList.isSelected) {
                dealProductListBinding.dealSelectionImgVwDealRow.setImageDrawable(
                    ContextCompat.getDrawable(
                        context!!,
                        R.drawable.selected_oval)
                )
            } else {
                dealProductListBinding.dealSelectionImgVwDealRow.setImageDrawable(
                    ContextCompat.getDrawable(
                        context!!,
                        R.drawable.unselected_oval)
                )
            }

            // The image URL is base_url with the row's ref_Products_Image_Url appended, so the
            // latter is expected to be a relative path.
            Glide
                .with(context!!)
                .load(pickMeLocals!!.base_url + dealProductList.ref_Products_Image_Url)
                .placeholder(null)
                .into(dealProductListBinding.dealProductImgVwDealRow)

            dealProductListBinding.bgVwDealRow.setOnClickListener {

                // The click works against the shared model, not the bound item, and locates the
                // row through current_Section and current_Row, which fetchDealOffer assigns.
                val dealProductGroupsList = pickMeLocals!!.dealModl.dealProductGroup
                val current_Section_Deal_Product_List = dealProductGroupsList[dealProductList.current_Section].dealProductList
                val current_Section_Item_Selected_Count = dealProductGroupsList[dealProductList.current_Section].itemSelected
                val max_Selection_Count = dealProductGroupsList[dealProductList.current_Section].max_Selection_Count
                var updated_item_selected_count = 0

                // Check if item is already selected; if yes then deselect the item
                if (current_Section_Deal_Product_List[dealProductList.current_Row].isSelected) {
                    pickMeLocals!!.dealModl.dealProductGroup[dealProductList.current_Section].dealProductList[dealProductList.current_Row].isSelected = false
                    // Deselecting only lowers the group's count. updated_At is left unchanged.
                    updated_item_selected_count = current_Section_Item_Selected_Count - 1
                } else {
                    // Means unselected and need to mark as selected
                    current_Section_Item_Selected_Count.let {
                        updated_item_selected_count = it + 1
                        // If this selection would go over the limit, another row is deselected so
                        // the count stays at the maximum. For example, with max 1 and one row
                        // already chosen, tapping a second row gives 2 > 1. The row with the
                        // latest updated_At is then cleared, this row is set and stamped, and the
                        // count drops back to 1.
                        if (updated_item_selected_count > max_Selection_Count) {
                            // Get recent updated item and deselect
                            var recent_updated_at_Index = -1
                            // The rows are copied before sorting, so the model's own row order is
                            // not disturbed by sortByDescending.
                            val list = current_Section_Deal_Product_List.map { it.copy() }
                            val cached = ArrayList(list)
                            if (cached.size > 1)
                                cached.sortByDescending { it.updated_At }
                            var internal_iteration = 0
                            // Takes the first row whose display name and updated_At match the
                            // newest entry. Because the copies come from this same list, a match
                            // is always found.
                            for (item in current_Section_Deal_Product_List) {
                                if (item.ref_Products_Display_Name == cached[0].ref_Products_Display_Name &&
                                    item.updated_At == cached[0].updated_At) {
                                    recent_updated_at_Index = internal_iteration
                                    break
                                }
                                internal_iteration++
                            }
                            val exact_section_pos = dealProductList.exact_Section_Position
                            pickMeLocals!!.dealModl.dealProductGroup[dealProductList.current_Section].dealProductList[recent_updated_at_Index].isSelected = false
                            pickMeLocals!!.dealModl.dealProductGroup[dealProductList.current_Section].dealProductList[dealProductList.current_Row].isSelected = true
                            pickMeLocals!!.dealModl.dealProductGroup[dealProductList.current_Section].dealProductList[dealProductList.current_Row].updated_At = Date()
                            // Offsets the +1 above, because one row was swapped out rather than
                            // added.
                            updated_item_selected_count--
                        } else {
                            // The timestamp records when the row was selected. The over-limit
                            // branch uses it to decide which row to drop.
                            pickMeLocals!!.dealModl.dealProductGroup[dealProductList.current_Section].dealProductList[dealProductList.current_Row].isSelected = true
                            pickMeLocals!!.dealModl.dealProductGroup[dealProductList.current_Section].dealProductList[dealProductList.current_Row].updated_At = Date()
                        }
                    }
                }
                // The count is written back before the rebuild, so the header and later clicks see
                // the new value.
                pickMeLocals!!.dealModl.dealProductGroup[dealProductList.current_Section].itemSelected = updated_item_selected_count
                // The whole list is rebuilt from the model and every cell is redrawn, including
                // other groups, rather than notifying single positions.
                fetchDealOffer()
                notifyDataSetChanged()
            }
        }

        override fun onClick(p0: View?) {
        }
    }

    /**
     * Reads the model through PickMeLocals.instance directly, not through the pickMeLocals field.
     */
    fun fetchDealOffer() {

        // This also empties the list that was handed to setData, since the adapter holds that same
        // reference.
        deal_offer_list.clear()

        var section_iterator = 0

        PickMeLocals.instance.dealModl.dealProductGroup.forEach {
            val sectionContent = it
            // Records where this group's header lands in the flat list. For example, with groups
            // of 2 and 3 rows, the headers sit at 0 and 3, and rows 4 to 6 get
            // exact_Section_Position 3.
            val exact_pos_section = deal_offer_list.size

            deal_offer_list.add(sectionContent)

            var iterate_row_item = 0
            sectionContent.dealProductList.forEach {

                var current_dealProductList = it

                // current_Row and current_Section are indices into dealModl.dealProductGroup and
                // its dealProductList. The click handler depends on them being correct, so this
                // loop must run before any row can be tapped.
                current_dealProductList.current_Row = iterate_row_item
                current_dealProductList.current_Section = section_iterator
                current_dealProductList.exact_Section_Position = exact_pos_section

                deal_offer_list.add(current_dealProductList)

                iterate_row_item++
            }
            // Counts groups, so current_Section matches the group's index in dealProductGroup
            // rather than its position in the flat list.
            section_iterator++
        }
    }
}
