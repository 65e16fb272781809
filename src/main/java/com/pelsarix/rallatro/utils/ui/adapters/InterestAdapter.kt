/*
 * Shows a list of Interest items as rows, each with a label and a checkbox, and reuses recycled
 * rows through an InterestViewHolder kept in the row's tag. Each getView call binds the row to the
 * item at that position: the checkbox tag holds the item, its checked state mirrors the item, and
 * a click on it toggles the item.
 */
package com.pelsarix.rallatro.utils.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.TextView
import app.ui.binding.InterestRowBinding
import com.pelsarix.rallatro.utils.R
import models.Interest
import models.InterestViewHolder

class InterestAdapter(context: Context, interestList: List<Interest?>) : ArrayAdapter<Interest?>(context, R.layout.interest_row_base, R.id.rowTextView, interestList) {
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Declared var because the checkbox click listener below may replace it with the item held
        // in the checkbox tag.
        var interest = getItem(position)

        val checkListener: View.OnClickListener = View.OnClickListener {
            val chk = it as CheckBox
            interest = chk.tag as Interest
            interest?.checked = chk.isChecked
        }

        val rowListener: View.OnClickListener = View.OnClickListener {
            interest?.toggle()
        }

        val itemView: View
        val checkBox: CheckBox
        val rowTextView: TextView
        // A row is inflated only when no recycled view is given, and the holder stored in its tag
        // lets later calls skip the view lookups.
        if(convertView === null) {
            val displayView = InterestRowBinding.inflate(inflater)
            itemView = displayView.root
            rowTextView = displayView.rowTextView
            checkBox = displayView.CheckBox01
            itemView.tag = InterestViewHolder(rowTextView, checkBox)
            checkBox.setOnClickListener(checkListener)
        } else {
            // The cast assumes every recycled view came from this adapter and carries an
            // InterestViewHolder tag; any other tag throws ClassCastException.
            val viewHolder = convertView.tag as InterestViewHolder
            itemView = convertView
            checkBox = viewHolder.checkBox
            rowTextView = viewHolder.label
        }
        // Runs for new and recycled rows alike, so the click always toggles the item bound on this
        // call.
        checkBox.setOnClickListener(rowListener)
        checkBox.tag = interest
        // The comparison with true leaves the box unchecked when the item is null.
        checkBox.isChecked = interest?.checked == true
        rowTextView.text = interest?.label
        return itemView
    }
}
