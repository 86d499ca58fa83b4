package com.bumptech.glide

import android.view.View

// R8's names of the single-click helpers as extension calls (feed items).

fun View.V(onClick: (View) -> Unit) = setOnSingleClickListener(CLICK_INTERVAL_MS, onClick)

fun View.U(action: (View) -> Unit) = setOnSingleClickListener(CLICK_INTERVAL_MS, action)

fun View.V(interval: Long, action: (View) -> Unit) = setOnSingleClickListener(interval, action)

fun View.U(interval: Long, action: (View) -> Unit) = setOnSingleClickListener(interval, action)
