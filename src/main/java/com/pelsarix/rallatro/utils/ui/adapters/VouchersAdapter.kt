package com.pelsarix.rallatro.utils.ui.adapters

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemVoucherBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.pelsarix.rallatro.utils.data.models.Voucher

/**
 * Shows the vouchers of the bonus screen as image cards. A voucher without a code that cannot be
 * redeemed now (redeeming is off, or the voucher is not eligible) is covered by the solid overlay.
 */
class VouchersAdapter : RecyclerView.Adapter<VouchersAdapter.VoucherViewHolder>() {

    inner class VoucherViewHolder(val binding: ItemVoucherBinding) : RecyclerView.ViewHolder(binding.root)

    val differ = AsyncListDiffer(this, object : DiffUtil.ItemCallback<Voucher>() {
        override fun areItemsTheSame(oldItem: Voucher, newItem: Voucher) = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Voucher, newItem: Voucher) =
            oldItem.title == newItem.title &&
                oldItem.imageUrl == newItem.imageUrl &&
                oldItem.voucherCode == newItem.voucherCode &&
                oldItem.eligible == newItem.eligible
    })

    private var onVoucherClick: ((Voucher) -> Unit)? = null
    private var showRedeem = true

    fun setOnVoucherClick(listener: (Voucher) -> Unit) {
        onVoucherClick = listener
    }

    /**
     * Whether vouchers can still be redeemed. Callers refresh the list after changing it.
     */
    fun setShowRedeem(show: Boolean) {
        showRedeem = show
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VoucherViewHolder {
        val binding = ItemVoucherBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VoucherViewHolder(binding)
    }

    override fun onBindViewHolder(holder: VoucherViewHolder, position: Int) {
        val voucher = differ.currentList[position]
        val binding = holder.binding
        binding.title.text = voucher.title
        val redeemable = showRedeem && voucher.eligible != false
        binding.overlaySolid.visibility =
            if (voucher.voucherCode == null && !redeemable) View.VISIBLE else View.GONE
        // The progress shows until the image has loaded or failed.
        binding.loadingProgress.visibility = View.VISIBLE
        Glide.with(binding.voucherImage)
            .load(voucher.imageUrl)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean
                ): Boolean {
                    binding.loadingProgress.visibility = View.GONE
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable, model: Any, target: Target<Drawable>?,
                    dataSource: DataSource, isFirstResource: Boolean
                ): Boolean {
                    binding.loadingProgress.visibility = View.GONE
                    return false
                }
            })
            .into(binding.voucherImage)
        binding.root.setOnClickListener { onVoucherClick?.invoke(voucher) }
    }

    override fun getItemCount() = differ.currentList.size
}
