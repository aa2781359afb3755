/*
 * Shows payment options in a RecyclerView. The row at index 0 uses a cash layout, and every later
 * row shows a saved card with a brand icon, its last digits and its expiry. The caller fills the
 * list with setData and chooses a row with setSelectedPosition, which redraws all rows so the
 * selection mark moves to that row. Taps on a row, or on a card's more button, go to the
 * registered OnItemClickListener with that row's model, position and a flag. The cash row also
 * reads cardlist, so index 0 of the list backs it.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.carddetailactivity.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.example.tridentmacbookpro.pickmelocals.R
import com.example.tridentmacbookpro.pickmelocals.activity.PickMeLocals
import com.example.tridentmacbookpro.pickmelocals.activity.carddetailactivity.model.UserCardModel

class UsersCardAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>()  {
    private var onItemClickListener: OnItemClickListener? = null
    /**
     * Rows read this list by adapter position, so entry 0 serves the cash row and later entries
     * are cards.
     */
    private var cardlist: ArrayList<UserCardModel>
    /**
     * Holds -1 while no row is selected, and each bound position is compared against it.
     */
    private var positions = -1
    /**
     * Serves as both the cash row's position and its view type, 0, which getItemViewType compares
     * positions against.
     */
    var CASH_ITEM : Int = 0
        private set
    val CARD_ITEM : Int = 1
    var pickMeLocals: PickMeLocals? = null

    init {
        cardlist = ArrayList()
        pickMeLocals = PickMeLocals.getInstance()
    }

    /**
     * Only swaps the reference without notifying RecyclerView, so rows change after a later notify
     * call such as the one in setSelectedPosition.
     */
    fun setData(list: ArrayList<UserCardModel>){
        this.cardlist = list
    }

    // The row at position CASH_ITEM is the cash option, every other row is a card
    override fun getItemViewType(position: Int): Int {
        if (position == CASH_ITEM){
            return CASH_ITEM
        }
        return CARD_ITEM
    }

    /**
     * Redraws every row because both the previously selected row and the new one change their
     * mark.
     */
    fun setSelectedPosition(position: Int){
        this.positions = position
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
       if (viewType == CASH_ITEM){
           val inflater = parent.context
                   .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
           val v = inflater.inflate(R.layout.row_view_users_cash, null)
           return ViewholderCash(v)
       }else{
           val inflater = parent.context
                   .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
           val v = inflater.inflate(R.layout.row_view_users_cards, null)
           return Viewholderr(v)
       }
    }

    override fun onBindViewHolder(holderq: RecyclerView.ViewHolder, position: Int) {
        if (holderq is ViewholderCash){
            // The selected cash row hides its mark while CASH_TOTAL_AMT is positive: 12 hides it
            // and 0 shows it.
            if (positions == position){
               if (pickMeLocals!!.CASH_TOTAL_AMT > 0){
                   holderq.isCard.visibility = View.GONE
               }else{
                   holderq.isCard.visibility = View.VISIBLE
               }
            }else{
                holderq.isCard.visibility = View.GONE
            }
        }else{
            val holder = holderq as Viewholderr
            // The trimmed brand drives the icon match below, while the label uses the untrimmed
            // value.
            val brand = cardlist[position].brand!!.trim().toString()
            holder.cardname.setText(cardlist[position].brand + " ending with " + cardlist[position].last4)
            // The month is not zero-padded, so month 3 and year 27 display as "3/27".
            holder.expirydate.setText(cardlist[position].exp_month.toString() + "/" + cardlist[position].exp_year)
            // Brand matching ignores case; any other brand shows no icon.
            if (brand.equals("Visa", ignoreCase = true)) {
                holder.imgCardType.setImageResource(R.drawable.ic_card_visa)
            } else if (brand.equals("MasterCard", ignoreCase = true)) {
                holder.imgCardType.setImageResource(R.drawable.ic_card_mastercard)
            } else if (brand.equals("American Express", ignoreCase = true)) {
                holder.imgCardType.setImageResource(R.drawable.ic_card_american_express)
            } else if (brand.equals("Discover", ignoreCase = true)) {
                holder.imgCardType.setImageResource(R.drawable.ic_card_discover)
            } else if (brand.equals("JCB", ignoreCase = true)) {
                holder.imgCardType.setImageResource(R.drawable.ic_card_jcb)
            } else {
                holder.imgCardType.setImageDrawable(null)
            }
            // Only the card at the selected position shows its mark.
            if (positions == position) {
                holder.isCard.visibility = View.VISIBLE
            } else {
                holder.isCard.visibility = View.GONE
            }
        }
    }

    override fun getItemCount(): Int {
       return cardlist.size
    }

    /**
     * Binds one card row, sending row taps through onClick and taps on the more view through its
     * own listener.
     */
    inner class Viewholderr(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        val cardname: TextView
        val expirydate: TextView

        val imgCardType: ImageView
        val isCard: ImageView
         val more: ImageView

        init {
            itemView.setOnClickListener(this)
            more = itemView.findViewById(R.id.more)
            cardname = itemView.findViewById(R.id.card_name)
            imgCardType = itemView.findViewById(R.id.img_card)
            expirydate = itemView.findViewById(R.id.expiry_date)
            isCard = itemView.findViewById(R.id.is_card)
            // flag 0: the "more" button was tapped, flag 1: the row itself
            more.setOnClickListener { view -> onItemClickListener!!.OnItemClick(cardlist[adapterPosition], adapterPosition, 0, view.context) }


        }

        /**
         * Reads adapterPosition at tap time so the reported model matches the row's current place
         * in the list.
         */
        override fun onClick(v: View) {
            onItemClickListener!!.OnItemClick(cardlist[adapterPosition], adapterPosition, 1, v.context)
        }
    }

    inner class ViewholderCash(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        val isCard: ImageView
        init {
            itemView.setOnClickListener(this)
            isCard = itemView.findViewById(R.id.is_carh)
        }
        override fun onClick(v: View) {
            // Reports the model at the cash row's position with flag 1, the same flag a card row
            // uses, so the listener can tell cash apart only by pos.
            onItemClickListener!!.OnItemClick(cardlist[adapterPosition], adapterPosition, 1, v.context)
        }
    }

   /**
    * The flag is 0 for a tap on a card's more view and 1 for a tap on any row.
    */
   public interface OnItemClickListener {
        fun OnItemClick(userCardModel: UserCardModel, pos: Int, flag: Int, context: Context)
    }

}
