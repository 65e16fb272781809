/*
 * Shows referral invitations in a RecyclerView, one row per list entry, with the receiver's text
 * and an icon showing whether the invitation is verified.
 */
package com.pelsarix.rallatro.utils.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ReferralInvitationItemBinding
import com.pelsarix.rallatro.utils.R
import com.pelsarix.rallatro.utils.data.models.ReferralInvitation

class ReferralInvitationAdapter(private val data: List<ReferralInvitation>)
    : RecyclerView.Adapter<ReferralInvitationAdapter.ReferralInvitationViewHolder>() {
    inner class ReferralInvitationViewHolder(
        val binding: ReferralInvitationItemBinding
    ) : RecyclerView.ViewHolder(binding.root)
    override fun onBindViewHolder(holder: ReferralInvitationViewHolder, position: Int) {
        val invitation = data[position]
        val binding = holder.binding
        binding.receiverText.text = invitation.receiver
        /**
         * Both branches set the image, so a recycled row never keeps the previous invitation's
         * icon.
         */
        if(invitation.verified) {
            binding.statusIcon.setImageResource(R.drawable.bonus_ok)
        } else {
            binding.statusIcon.setImageResource(R.drawable.ic_pending)
        }
    }
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ):ReferralInvitationViewHolder {
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        val binding = ReferralInvitationItemBinding.inflate(
            LayoutInflater.from(parent.context),parent,false)
        return ReferralInvitationViewHolder(binding)
    }
    override fun getItemCount() = data.size
}
