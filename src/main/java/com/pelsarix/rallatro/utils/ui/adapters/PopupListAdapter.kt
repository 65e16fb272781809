/*
 * Shows a popup list of date labels, each with a status icon, where label and status are parallel
 * lists read at the same position. The list's row count comes from label, which is handed to
 * ArrayAdapter. getView builds each row and passes it to applyStatusStyle, which compares the
 * label with today's date to choose an icon and a click action. Each click builds a tooltip
 * through BalloonFactory and shows it to the left of the icon, and any exception while doing so is
 * swallowed.
 */
package com.pelsarix.rallatro.utils.ui.adapters

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import app.ui.binding.PopupListItemBinding
import com.pelsarix.rallatro.utils.R
import com.pelsarix.rallatro.utils.utilities.BalloonFactory
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.showAlignLeft
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar

class PopupListAdapter(
    private val context: FragmentActivity,
    private val label: ArrayList<String>,
    private val status: ArrayList<Boolean>,
    private val showCurrentEligibilityDayAsPending: Boolean?
) : ArrayAdapter<String?>(context, R.layout.popup_list_item, label) {

    /**
     * Gives a two-digit day, the full month name and a four-digit year in the device's default
     * locale, so a label only counts as today when it has exactly this form.
     */
    private fun today(): String {
        return SimpleDateFormat(
            "dd MMMM yyyy",
        ).format(Calendar.getInstance().time)
    }

    private fun applyStatusStyle(
        context: Context,
        statusView:ImageView,
        date: String,
        statusIsEligible: Boolean,
        fontResId: Int,
        bonusMissingNewIcon: Int
    ) {
        // Eligible days other than today get the ok icon, and so does today when the flag is
        // false. Today with the flag true gets the refresh icon whatever its status. Worked case:
        // eligible, today, flag null fails both tests and falls through to the missing icon. Any
        // day that is not eligible and not today also gets the missing icon.
        if ((statusIsEligible && date != today()) ||
            (statusIsEligible && date == today() && showCurrentEligibilityDayAsPending == false)
        ) {
            statusView.setBackgroundResource(R.drawable.bonus_ok)
            statusView.setOnClickListener {
                showEligibleTooltip(context, fontResId,statusView,it)
            }
        } else if (date == today() && showCurrentEligibilityDayAsPending == true) {
            statusView.setBackgroundResource(R.drawable.bonus_daily_refresh)
            statusView.setOnClickListener {
                showLoadingTooltip(context, fontResId,statusView,it)
            }
        } else {
            statusView.setBackgroundResource(bonusMissingNewIcon)
            statusView.setOnClickListener {
                showMissingTooltip(context, fontResId,statusView,it)
            }
        }
    }

    /**
     * createBalloon may return null, in which case no tooltip appears, and any exception from
     * building or showing it is caught so a tap cannot crash the list.
     */
    private fun showEligibleTooltip(context: Context, fontResId: Int, statusView:ImageView, view: View){
        try {
            val balloon = BalloonFactory.createBalloon(
                context,
                context.getText(R.string.tooltip_day_eligible).toString(),
                ArrowOrientation.END,
                fontResId,
                true
            )
            if (balloon != null) {
                statusView.showAlignLeft(balloon)
            }
        } catch (_: Exception){}
    }

    /**
     * Differs from the eligible tooltip only in its text resource.
     */
    private fun showLoadingTooltip(context: Context, fontResId: Int,statusView:ImageView, view: View){
        try {
            val balloon = BalloonFactory.createBalloon(
                context,
                context.getText(R.string.tooltip_day_loading).toString(),
                ArrowOrientation.END,
                fontResId,
                true
            )
            if (balloon != null) {
                statusView.showAlignLeft(balloon)
            }
        } catch (_: Exception){}
    }

    /**
     * Differs from the other tooltips only in its text resource.
     */
    private fun showMissingTooltip(context: Context, fontResId: Int,statusView:ImageView, view: View){
        try {
            val balloon = BalloonFactory.createBalloon(
                context,
                context.getText(R.string.tooltip_day_missing).toString(),
                ArrowOrientation.END,
                fontResId,
                true
            )
            if (balloon != null) {
                statusView.showAlignLeft(balloon)
            }
        } catch (_: Exception){}
    }

    /**
     * A new binding is inflated on every call without a parent, so the passed-in view is never
     * reused.
     */
    override fun getView(position: Int, view: View?, parent: ViewGroup): View {
        val inflater = context.layoutInflater
            val itemView = PopupListItemBinding.inflate(inflater)
            val rootView: View = itemView.root
            val labelText = itemView.label
            val statusIcon = itemView.statusIcon
        // status must be at least as long as label, or this index throws IndexOutOfBoundsException
        // for the later rows.
        labelText.text = label[position]
        applyStatusStyle(
            context = context,
            statusView = statusIcon,
            date = label[position],
            statusIsEligible = status[position],
            bonusMissingNewIcon = R.drawable.bonus_missing,
            fontResId = R.font.primary_font
        )
        rootView.foregroundGravity = Gravity.CENTER
        return rootView
    }
}
