/*
 * Hosts the attendance screen by inflating activity_attendance inside an AuthHost activity.
 */
package io.ixteto.ui.fragments.main.benefits.attendance

import app.actions.AuthHost
import androidx.databinding.ViewDataBinding
import io.ixteto.th.R

class AttendanceActivity : AuthHost() {

    override fun getLayoutId(): Int {
        return R.layout.activity_attendance
    }
}
