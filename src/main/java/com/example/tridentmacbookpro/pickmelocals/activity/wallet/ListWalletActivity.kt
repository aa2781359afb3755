/*
 * Shows, as a list, the wallet entries passed in the launching Intent under the "wallet" extra,
 * and closes when the back control is tapped. The entries arrive as a parcelable ArrayList, and
 * RcWalletPendingAdapter turns each one into a row.
 */
package com.example.tridentmacbookpro.pickmelocals.activity.wallet

import android.os.Bundle
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.example.tridentmacbookpro.pickmelocals.R

class ListWalletActivity : AppCompatActivity() {
    private lateinit var mRcWallet: RecyclerView

    private lateinit var backBtn: RelativeLayout


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_list_wallet)

        mRcWallet = findViewById(R.id.rc_my_wallet)
        val temp = intent.getParcelableArrayListExtra<WalletOrderModel>("wallet")
        // Without the extra, no adapter is set and the list stays empty.
        if (temp != null) {
            val adapter: RcWalletPendingAdapter = RcWalletPendingAdapter(temp, this)
            mRcWallet.adapter = adapter
        }

        backBtn=findViewById(R.id.lay_back_press)

        backBtn.setOnClickListener()
        {
            finish()
        }
    }
}
