/*
 * Shows survey options as a single-choice list. selectedPosition holds the one chosen index, or -1
 * when nothing is chosen. A row click flips that row's checkbox, updates the selection, and
 * rebinds the old and new rows so only one box stays checked, then reports the option and the
 * resulting position to onOptionSelectedListener. Separator lines are shown or hidden by row
 * position.
 */
package com.pelsarix.rallatro.utils.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SurveyOptionItemBinding
import com.pelsarix.rallatro.utils.data.models.helpers.SurveyOption

class SurveyOptionAdapter(
    private val surveyOptions: Array<SurveyOption>
) : RecyclerView.Adapter<SurveyOptionAdapter.SurveyOptionViewHolder>() {
    var onOptionSelectedListener: ((so: SurveyOption, position:Int) -> Unit)? = null
    private var selectedPosition = -1

    inner class SurveyOptionViewHolder(val binding: SurveyOptionItemBinding) : RecyclerView.ViewHolder(binding.root)
    /**
     * Trace: with 2 selected, tapping 4 sets 4, rebinds rows 2 and 4, and reports 4. Tapping 4
     * again sets -1 without a rebind, so the flip above is what clears its box, and it reports -1.
     */
    private fun onOptionClick(holder: SurveyOptionViewHolder, surveyOption: SurveyOption, view: View){
        holder.binding.checkBox.isChecked = !holder.binding.checkBox.isChecked
        val previousPosition = selectedPosition
        /**
         * Reads the holder's position at click time, which stays correct if rows moved after
         * binding.
         */
        val currentPosition = holder.adapterPosition
        if(previousPosition != currentPosition) {
            selectedPosition = currentPosition
            notifyItemChanged(previousPosition)
            notifyItemChanged(currentPosition)
        } else {
            selectedPosition = -1
        }
        onOptionSelectedListener?.invoke(surveyOption, selectedPosition)
    }
    override fun onBindViewHolder(holder: SurveyOptionViewHolder, position: Int) {
        val option = surveyOptions[position]
        holder.binding.optionLabel.text = option.optionValue
        // The checked state comes only from selectedPosition, so recycled holders never keep a
        // stale tick.
        holder.binding.checkBox.isChecked = position == selectedPosition
        holder.binding.root.setOnClickListener {
            onOptionClick(holder, option, it)
        }
        // The first row hides its top line and the last row hides its bottom line. In a one-item
        // list only the first branch runs, so its bottom line stays visible.
        if(position == 0 ) {
            holder.binding.topLine.visibility = View.GONE
            holder.binding.bottomLine.visibility = View.VISIBLE
        } else if(position == itemCount - 1) {
            holder.binding.bottomLine.visibility = View.GONE
            holder.binding.topLine.visibility = View.VISIBLE
        } else {
            holder.binding.topLine.visibility = View.VISIBLE
            holder.binding.bottomLine.visibility = View.VISIBLE
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SurveyOptionViewHolder {
        val binding = SurveyOptionItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return SurveyOptionViewHolder(binding)
    }
    override fun getItemCount() = surveyOptions.size
}
