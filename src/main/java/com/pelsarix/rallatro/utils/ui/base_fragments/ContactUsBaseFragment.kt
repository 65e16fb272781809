/*
 * Hosts a contact screen with two buttons: one opens a contact target supplied by the view model,
 * the other opens a fixed web page. onCreateView calls inflateBinding, then onViewCreated runs
 * initViews to store the buttons and setupViews to attach click listeners. Every method is open,
 * so subclasses can supply their own layout and buttons through the getter and setter pairs.
 */
package com.pelsarix.rallatro.utils.ui.base_fragments

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.viewModels
import com.pelsarix.rallatro.utils.R
import com.pelsarix.rallatro.utils.ui.viewmodels.ContactUsBaseViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.FragmentContactUsBaseBinding

@AndroidEntryPoint
open class ContactUsBaseFragment : HiltContactUsBaseFragment() {

    /**
     * Non-null only from inflateBinding until onDestroyView; initViews dereferences it with !!, so
     * a subclass that overrides inflateBinding without assigning it must also override initViews.
     */
    private var binding: FragmentContactUsBaseBinding? = null

    open fun getContactUsBtn(): Button {
        return contactUsBtn
    }

    open fun setContactUsBtn(button: Button) {
        this.contactUsBtn = button
    }

    /**
     * Reading this through getContactUsBtn before initViews or setContactUsBtn assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var contactUsBtn: Button

    open fun getLearnMoreBtn(): Button {
        return learnMoreBtn
    }

    open fun setLearnMoreBtn(button: Button) {
        this.learnMoreBtn = button
    }

    private lateinit var learnMoreBtn: Button

    val viewModel: ContactUsBaseViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflateBinding(inflater, container)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared before cleanBinding runs, so an override of cleanBinding sees the base binding
        // as null.
        binding = null
        cleanBinding()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must precede setupViews, because the click setup reads the buttons that initViews
        // assigns.
        initViews()
        setupViews()
    }

    open fun cleanBinding() {

    }

    open fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentContactUsBaseBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    open fun initViews() {

        binding!!.apply {
            setContactUsBtn(this.contactUsButton)
            setLearnMoreBtn(this.learnMoreButton)

        }

    }

    open fun setupViews() {
        setupContactUsClick()
        setupLearnMoreClick()
    }

    open fun setupContactUsClick() {
        getContactUsBtn().setOnClickListener {

            openContactUs()
        }
    }

    open fun setupLearnMoreClick() {
        getLearnMoreBtn().setOnClickListener {
            openLearnMore()
        }
    }


    open fun openContactUs() {
        var intent: Intent;
        // When the view model gives null, the fallback sends ACTION_SENDTO with the string
        // resource parsed as the target URI.
        val url = viewModel.getContactUrl()

        if (url != null) {
            intent = Intent(Intent.ACTION_VIEW,
                Uri.parse(url))
        } else {
            intent = Intent(Intent.ACTION_SENDTO,
                Uri.parse(getText(R.string.permissions_contact_url).toString()))

        }
        // A launch failure is only printed to the log; the user gets no feedback.
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        } catch (e: SecurityException) {
            e.printStackTrace()
        }
    }

    open fun openLearnMore() {
        // Unlike openContactUs, the address here is fixed rather than taken from the view model.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://vendor.example/ur-pk/partner/"))
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        } catch (e: SecurityException) {
            e.printStackTrace()
        }
    }

}
