/*
 * Lists referral contact slots in a RecyclerView. A contact with a non-empty email is drawn as a
 * filled entry with a remove button, and any other contact is drawn as an empty dashed slot
 * labelled with its ordinal and an add button. Both buttons record the row in selectedPosition and
 * call onContactClickListener, passing the contact for remove and null for add, so a null contact
 * tells the caller an empty slot was tapped.
 */
package com.pelsarix.rallatro.utils.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ReferralContactItemBinding
import com.pelsarix.rallatro.utils.R
import models.ReferralContact

class ReferralContactAdapter(private val data: List<ReferralContact>) : RecyclerView.Adapter<ReferralContactAdapter.ReferralContactViewHolder>() {
    /**
     * Holds -1 until a button is clicked and is not reset here afterwards.
     */
    var selectedPosition: Int = -1
    var onContactClickListener: ((ReferralContact?, Int)-> Unit)? = null

    inner class ReferralContactViewHolder(val binding: ReferralContactItemBinding) : RecyclerView.ViewHolder(binding.root)
    private fun onContactRemoveClick(position: Int, referralContact: ReferralContact, view: View){
        selectedPosition = position
        onContactClickListener?.invoke(referralContact, position)
    }
    private fun onAddContactClick(position: Int, view: View) {
        selectedPosition = position
        onContactClickListener?.invoke(null, position)
    }

    /**
     * Examples: 1 gives 1st, 22 gives 22nd, 101 gives 101st, while 112 takes the 11 to 13 branch
     * and gives 112th.
     */
    private fun ordinal(i: Int): String {

        val sufixes = arrayOf("th", "st", "nd", "rd", "th", "th", "th", "th", "th", "th")
        return when (i % 100) {
            11, 12, 13 -> "$i" + "th"
            else -> i.toString() + sufixes[i % 10]
        }
    }

    override fun onBindViewHolder(holder: ReferralContactViewHolder, position: Int) {
        val contact = data[position]
        val binding = holder.binding

        // Both branches set every field, because a recycled holder would otherwise keep the
        // previous contact's text, background and button.
        if (contact.email != "") {
            binding.name.text = contact.name

            binding.name.background = ContextCompat.getDrawable(
                binding.root.context,
                R.drawable.solid_outline_background)

            binding.phone.text = contact.phone
            binding.tvPlaceholder.visibility = View.GONE
            binding.email.text = contact.email
            binding.actionButton.setImageResource(R.drawable.ic_box_remove)
            // The click captures the position from this bind, not the holder's current position.
            binding.actionButton.setOnClickListener {
                onContactRemoveClick(position, contact, it)
            }
        } else {
            binding.name.text = ""

            binding.name.background = ContextCompat.getDrawable(
                binding.root.context,
                R.drawable.dashed_outline_background)

            binding.phone.text = ""
            binding.tvPlaceholder.visibility = View.VISIBLE
            // position + 1 makes the first row read "1st Friend".
            binding.tvPlaceholder.text = "${ordinal(position + 1)} Friend"
            binding.email.text = ""

            binding.actionButton.setImageResource(R.drawable.ic_add_box)
            binding.actionButton.setOnClickListener {
                onAddContactClick(position, it)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReferralContactViewHolder {
        val binding = ReferralContactItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ReferralContactViewHolder(binding)
    }

    override fun getItemCount() = data.size
}
