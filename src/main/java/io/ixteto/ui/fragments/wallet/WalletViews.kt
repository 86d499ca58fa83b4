package io.ixteto.ui.fragments.wallet

import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.binding.FancInfoBinding
import com.google.android.material.button.MaterialButton

/** activity_wallet's views under the names the wallet screen uses (the binding maps them by id). */
val FancInfoBinding.cardViewNoti: CardView get() = card

val FancInfoBinding.btnFanc: MaterialButton get() = btnRelink

/** btn_menu (the binding's closeButton slot). */
val FancInfoBinding.btnMenu: AppCompatImageButton get() = closeButton

/** btn_cancel_notice (the binding's menuButton slot). */
val FancInfoBinding.btnCancelNotice: AppCompatImageButton get() = menuButton

val FancInfoBinding.btnBack: AppCompatImageButton get() = backButton

/** text_notice. */
val FancInfoBinding.noticeText: TextView get() = dateText

/** The history list's adapter: the binding's adapter variable, shown by its list. */
fun FancInfoBinding.setAdapter(adapter: RecyclerView.Adapter<*>) {
    mAdapter = adapter
    rvCoupons.adapter = adapter
}
