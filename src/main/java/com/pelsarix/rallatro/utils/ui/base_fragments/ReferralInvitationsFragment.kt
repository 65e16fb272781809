/*
 * Drives a referral screen where the user fills empty invitation slots with phone numbers picked
 * from the device contacts, submits them, and sees the invitations already sent. After the views
 * are bound, collectors on four view-model flows are started; the setup calls then ask the view
 * model for the invitation history and eligibility. The eligibility result creates one empty slot
 * per invitation left. Tapping an empty slot goes through the READ_CONTACTS permission check, the
 * system contact picker and, if needed, a number chooser before addContact writes the contact into
 * the adapter's selected slot. Submitting sends the normalized numbers, and the send result clears
 * and reloads both lists.
 */
package com.pelsarix.rallatro.utils.ui.base_fragments

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelsarix.rallatro.utils.R
import com.pelsarix.rallatro.utils.data.models.ReferralInvitation
import com.pelsarix.rallatro.utils.ui.adapters.ReferralContactAdapter
import com.pelsarix.rallatro.utils.ui.adapters.ReferralInvitationAdapter
import com.pelsarix.rallatro.utils.ui.viewmodels.ReferralFragmentBaseViewModel
import com.pelsarix.rallatro.utils.utilities.ApiResult
import com.pelsarix.rallatro.utils.utilities.PermissionsUtils

import dagger.hilt.android.AndroidEntryPoint

import binding.ReferralInvitationsBinding

import models.ReferralContact

import java.util.ArrayList
import java.util.Date
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
open class ReferralInvitationsFragment : ReferralFragmentHiltBase() {

    /**
     * Scoped to this fragment through viewModels(); all loading and sending goes through it, and
     * results come back only through the flows collected in setupCollectors.
     */
    val viewModel: ReferralFragmentBaseViewModel by viewModels()

    // Adapters
    private var referralContactAdapter: ReferralContactAdapter? = null

    //Global vars
    private var referralContacts: ArrayList<ReferralContact> = arrayListOf()
    /**
     * Last invitation history received from the view model; addContact checks it to reject numbers
     * already invited, and it is emptied again after each submit.
     */
    private var invitedContacts: List<ReferralInvitation> = listOf()

    // Binding
    private var _binding: ReferralInvitationsBinding? = null
    /**
     * Throws if read before inflateBinding or after onDestroyView, because _binding is null
     * outside that window.
     */
    val bindingBase: ReferralInvitationsBinding
        get() = _binding!!

    // Injected dependencies
    @Inject
    lateinit var permissionsUtils: PermissionsUtils

    // Flags and listeners
    private var isPickingContact = false
    /**
     * These views are open lateinit so subclasses can supply their own; initViews assigns them
     * from the binding, and any earlier access throws.
     */
    open lateinit var btnSubmit: Button
    open lateinit var btnClose: ImageButton
    open lateinit var pbReferralContacts: ProgressBar
    open lateinit var pbInvitedContacts: ProgressBar
    open lateinit var tvReferralContactsError: TextView
    open lateinit var tvInvitedContactsError: TextView
    open lateinit var tvNoInternet: TextView
    open lateinit var tvShortDescription: TextView
    open lateinit var rvInvitedContacts: RecyclerView
    open lateinit var rvReferralContacts: RecyclerView

    /**
     * Handles the contact picked by the user and lets them choose one of its phone numbers.
     */
    open var contactPickerLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        isPickingContact = false

        // isPickingContact has already been cleared above, whatever the result code, so a
        // cancelled picker does not block the next pickContact call.
        if (result.resultCode == Activity.RESULT_OK) {
            try {
                // A missing result intent or URI ends the callback without any message.
                val uri = result.data?.data ?: return@registerForActivityResult
                val contentResolver = requireContext().contentResolver
                val cursor = contentResolver.query(uri, null, null, null, null)
                cursor?.let {
                    if (it.moveToFirst()) {
                        // The contact id becomes the selection argument for the phone query below,
                        // so only that contact's phone rows are read.
                        val contactId = it.getString(it.getColumnIndexOrThrow(ContactsContract.Contacts._ID))
                        val fullName = it.getString(it.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME))

                        // Contacts without any phone number are skipped silently, so the slot
                        // stays empty.
                        if (it.getInt(it.getColumnIndexOrThrow(ContactsContract.Contacts.HAS_PHONE_NUMBER)) > 0) {
                            val phoneCursor = contentResolver.query(
                                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                null,
                                "${ContactsContract.CommonDataKinds.Phone.CONTACT_ID} = ?",
                                arrayOf(contactId), null
                            )

                            // Every phone row of the contact is collected, so a contact with work
                            // and mobile numbers yields two entries for the chooser.
                            val phoneNumbers: MutableList<String> = mutableListOf()
                            phoneCursor?.let { pc ->
                                while (pc.moveToNext()) {
                                    phoneNumbers.add(pc.getString(pc.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER)))
                                }
                                // The chooser gets the names and numbers before the phone cursor
                                // is closed; if the phone query returned null, nothing is shown.
                                showPhoneNumberPicker(requireContext(), fullName, phoneNumbers)
                                pc.close()
                            }
                        }
                    }
                    // The contact cursor is closed here only on the normal path; an exception
                    // thrown earlier jumps straight to the catch.
                    it.close()
                }
            } catch (e: Exception) {
                // Any failure while reading the contact is only printed, and the selected slot
                // remains unchanged.
                println(e)
            }
        }
    }

    /**
     * Handles contact-related permission results.
     * If permissions are granted, the contact picker is launched and the invited contacts are reloaded.
     * If permissions are denied, handles different scenarios such as:
     * - If rationale should be shown, notify the user that permissions are required.
     * - Otherwise, prompt the user to open app settings manually.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        if (permissions.values.all { it }) {
            // With a null adapter the check compares null with -1, which is true in Kotlin, so the
            // picker also opens in that case.
            if (referralContactAdapter?.selectedPosition != -1) {
                pickContact()
            }
            // The history is reloaded because withContactNames only adds contact names once
            // READ_CONTACTS is granted.
            resetInvitedContacts()
        } else {
            // The rationale flag is checked only for READ_CONTACTS, the single permission this
            // fragment requests.
            val shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(
                requireActivity(), Manifest.permission.READ_CONTACTS
            )
            // When no rationale is due, a plain toast would leave the user stuck, so the dialog
            // offers the settings page instead.
            if (!shouldShowRationale) {
                showContactPermissionDeniedDialog()
            } else {
                showContactPermissionError()
            }
        }
    }

    /**
     * Handles permission checks before performing contact-related actions.
     * If permissions are not granted, requests the READ_CONTACTS permission.
     * If permissions are already granted, executes the provided action.
     */
    open fun withContactsPermission(onSuccess: Runnable) {
        // On grant, onSuccess is not run; the permissionLauncher callback calls pickContact
        // directly, so any other action passed here runs only when permission was already held.
        val context = requireContext()
        if (permissionsUtils.hasPermissions(context, Manifest.permission.READ_CONTACTS)) {
            onSuccess.run()
        } else {
            permissionLauncher.launch(arrayOf(Manifest.permission.READ_CONTACTS))
        }
    }

    /**
     * Displays a dialog explaining that the contacts permission was denied,
     * offering to open the app settings.
     * */
    private fun showContactPermissionDeniedDialog() {
        // The negative button passes a null listener, so it only closes the dialog.
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.referral_invitations_contact_permission_denied_title)
            .setMessage(R.string.referral_invitations_contact_permission_denied_message)
            .setPositiveButton(R.string.referral_invitations_contact_permission_denied_positive_button) { _, _ ->
                openAppSettings()
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    /**
     * Hook for subclasses; the base fragment does nothing when the close button is pressed.
     */
    open fun onCloseClicked() {
        // No-op
    }

    /**
     * Opens the application settings page to allow the user to manually enable permissions.
     */
    private fun openAppSettings() {
        // The package-scheme URI makes the settings screen open on this app's details page rather
        // than the general app list.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", requireContext().packageName, null)
        }
        startActivity(intent)
    }

    /**
     * Shows the error text and hides the submit button when no invitations are left,
     * and adds an empty contact slot for each invitation left.
     */
    open fun updateInvitationsLeft(invitationsLeft: Int) {
        // Zero invitations left shows the error text and hides submit; any other count hides the
        // error and shows submit.
        tvReferralContactsError.visibility =
            if (invitationsLeft == 0) View.VISIBLE else View.GONE
        btnSubmit.visibility =
            if (invitationsLeft == 0) View.GONE else View.VISIBLE

        // The list is refilled with one empty slot per invitation left, e.g. 3 invitations left
        // gives three empty slots.
        referralContacts.clear()
        repeat(invitationsLeft) {
            referralContacts.add(ReferralContact("", "", ""))
        }
    }

    /**
     * Returns the normalized phone numbers of the selected contacts.
     */
    open fun selectedContactNumbers(): ArrayList<String> {
        // A slot with an empty phone is an unfilled placeholder and is skipped, so three slots
        // with one filled give a one-number list.
        val numbers = arrayListOf<String>()
        referralContacts.forEach { invite ->
            if (invite.phone != "") {
                numbers.add(normalizePhoneNumber(invite.phone))
            }
        }
        return numbers
    }

    /**
     * Sets up the recycler view to show the invited contacts.
     */
    open fun resetInvitedContacts() {
        // Shows an empty list and the spinner while the history is reloaded; the filled adapter is
        // attached later by the getInvitations collector.
        rvInvitedContacts.apply {
            adapter = ReferralInvitationAdapter(listOf())
            layoutManager = LinearLayoutManager(requireActivity())
        }
        pbInvitedContacts.visibility = View.VISIBLE
        viewModel.loadInvitationHistory()
    }

    /**
     * Clicking an empty contact slot opens the contact picker,
     * clicking a filled one clears it.
     */
    open fun setupContactSelection() {
        // Replaces any earlier listener on the current adapter; a null contact from the adapter
        // triggers the permission check and picker, any other contact clears that slot.
        referralContactAdapter?.onContactClickListener = { contact, position ->
            if (contact == null) {
                withContactsPermission {
                    pickContact()
                }
            } else {
                // The slot gets a new empty ReferralContact, so selectedContactNumbers skips it
                // and the slot can be filled again.
                referralContacts[position] = ReferralContact("", "", "")
                referralContactAdapter?.notifyItemChanged(position)
            }
        }
    }

    /**
     * Sets up the UI component for selecting referral contacts.
     */
    open fun setupReferralContacts() {
        rvReferralContacts.apply {
            // This placeholder adapter is not stored in referralContactAdapter; the real one is
            // built by the eligibility collector once fetchInvitationEligibility responds.
            adapter = ReferralContactAdapter(listOf())
            layoutManager = LinearLayoutManager(requireActivity())
        }
        viewModel.fetchInvitationEligibility()
    }

    /**
     * Sets the UI component for the short description text.
     */
    open fun setupShortDescription() {
        // A null description leaves the text view as inflated.
        viewModel.getInviteFriendsDescription()?.let {
            tvShortDescription.text = it
        }
    }

    /**
     * Opens the contact picker unless it is already open.
     */
    open fun pickContact() {
        // The flag stops repeated taps from launching several pickers; the picker result callback
        // clears it again.
        if (!isPickingContact) {
            isPickingContact = true
            val intent = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
            contactPickerLauncher.launch(intent)
        }
    }

    /**
     * Displays a dialog showing ineligible invites.
     */
    open fun showIneligibleInvitesDialog(ineligibleInvites: List<String>) {
        // The message is a header, a blank line, then one number per line with the country code
        // removed, e.g. with code "49" the number "49170123" is listed as "170123".
        val builder = AlertDialog.Builder(context)
        val countryCodeNumber = viewModel.getCountryCodeNumber()
        val msg = StringBuilder()
        builder.setTitle(R.string.referral_invitations_already_registered_title)
        msg.append(resources.getString(R.string.referral_invitations_ineligible_invites_message) + "\n \n")
        for (ineligibleInvite in ineligibleInvites) {
            msg.append(ineligibleInvite.removePrefix(countryCodeNumber) + " \n")
        }
        builder.setMessage(msg)
        builder.setPositiveButton(R.string.close_text) { dialog, _ ->
            dialog.dismiss()
        }
        builder.show()
    }

    /**
     * Displays a dialog to allow the user to pick a phone number from a list.
     */
    open fun showPhoneNumberPicker(
        context: Context, fullName: String, phoneNumbers: List<CharSequence>
    ) {
        // A contact with exactly one number is added without showing a dialog.
        if (phoneNumbers.size == 1) {
            addContact(fullName, phoneNumbers[0].toString())
            return
        }

        var selectedNumber: String? = null
        val numberArray: Array<CharSequence> = phoneNumbers.toTypedArray()

        AlertDialog.Builder(context).apply {
            setTitle(R.string.referral_invitations_multiple_phone_numbers_title)
            // -1 means no item starts checked; choosing one adds the contact at once and closes
            // the dialog.
            setSingleChoiceItems(numberArray, -1) { dialog, which ->
                selectedNumber = numberArray[which].toString()
                selectedNumber?.let { number -> addContact(fullName, number) }
                dialog.dismiss()
            }
            // Back or outside-tap cancels without adding anything.
            setOnCancelListener { dialog ->
                dialog.dismiss()
                selectedNumber = null
            }
        }.show()
    }

    /**
     * Adds a contact to the adapter.
     */
    open fun addContact(fullName: String, phoneNumber: String) {
        // Compares the picked string with the stored slot phones as they stand, since slots keep
        // the number unnormalized.
        val contactExists = referralContacts.any { it.phone == phoneNumber }
        if (contactExists) {
            Toast.makeText(
                context, R.string.referral_invitations_already_selected_contact, Toast.LENGTH_LONG
            ).show()
            return
        }
        // The history is checked with the normalized number, e.g. a picked "0170123" with code
        // "49" matches a receiver stored as "49170123".
        val alreadyInvited = invitedContacts.any {
            it.receiver == normalizePhoneNumber(phoneNumber)
        }
        if (alreadyInvited) {
            Toast.makeText(
                context, R.string.referral_invitations_already_invited_contact, Toast.LENGTH_LONG
            ).show()
            return
        }
        // The contact goes into the slot the adapter reports as selected; with no adapter, nothing
        // is stored.
        val selectedPosition = referralContactAdapter?.selectedPosition
        val initials = viewModel.getInitials(fullName, phoneNumber)
        val newContact = ReferralContact(
            phoneNumber,
            fullName,
            initials
        )
        selectedPosition?.let {
            referralContacts[it] = newContact
            referralContactAdapter?.notifyItemChanged(it)
        }
    }

    /**
     * Displays a message indicating that an error has occurred.
     */
    private fun showContactPermissionError() {
        Toast.makeText(
            requireContext(),
            R.string.referral_invitations_contact_permission_denied_error,
            Toast.LENGTH_LONG
        ).show()
    }

    /**
     * Converts a MSISDN to an international phone number format.
     */
    open fun normalizePhoneNumber(msisdn: String): String {
        // The country code comes from the view model on every call.
        val countryCodeNumber = viewModel.getCountryCodeNumber()
        // Strips every non-digit, then a leading "00" and a leading trunk "0", and prefixes the
        // country code if it is missing. With code "49": "+49 (170) 123" gives "49170123",
        // "0049170123" gives "49170123", and "0170123" gives "49170123".
        val text = msisdn.replace("[^\\d]".toRegex(), "").removePrefix("00").removePrefix("0")
        // A number that already starts with the code is kept, e.g. "49170123" stays "49170123"; an
        // empty input becomes the bare code.
        return if (!text.startsWith(countryCodeNumber)) {
            countryCodeNumber + text
        } else {
            text
        }
    }

    /**
     * Shows the next open date in the UI.
     */
    open fun showNextOpenDate(nextOpenDate: Date) {
        // Remaining time in milliseconds; each unit conversion truncates, so 26 hours gives 1 day
        // and 90 minutes gives 1 hour.
        val longTime = nextOpenDate.time - System.currentTimeMillis()
        val timeDays = TimeUnit.MILLISECONDS.toDays(longTime)
        val timeHours = TimeUnit.MILLISECONDS.toHours(longTime)
        val timeMinutes = TimeUnit.MILLISECONDS.toMinutes(longTime)
        tvReferralContactsError.visibility = View.VISIBLE
        // The largest nonzero unit wins: 2 days 5 hours shows only the days string, 45 minutes
        // shows the minutes string.
        if (timeDays > 0) {
            tvReferralContactsError.text = resources.getQuantityString(
                R.plurals.referral_invitations_next_open_days,
                timeDays.toInt(),
                timeDays.toInt()
            )
        } else if (timeHours > 0) {
            tvReferralContactsError.text = resources.getQuantityString(
                R.plurals.referral_invitations_next_open_hours,
                timeHours.toInt(),
                timeHours.toInt()
            )
        } else if (timeMinutes >= 0) {
            tvReferralContactsError.text = resources.getQuantityString(
                R.plurals.referral_invitations_next_open_minutes,
                timeMinutes.toInt(),
                timeMinutes.toInt()
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Delegates to inflateBinding so subclasses can inflate their own layout while keeping
        // this lifecycle.
        return inflateBinding(inflater, container)
    }

    open fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        _binding = ReferralInvitationsBinding.inflate(inflater, container, false)
        return bindingBase.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is dropped after the view is destroyed so the fragment does not hold the old
        // view tree; cleanBinding then lets subclasses release their own references.
        _binding = null
        cleanBinding()
    }

    open fun cleanBinding() {}

    override fun onResume() {
        super.onResume()
        // Runs on every resume; the result reaches tvNoInternet through the getInternetStatus
        // collector.
        viewModel.checkInternet()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews must run first because the collectors and setup calls read the lateinit view
        // fields; collectors are registered before setupViews asks the view model to load.
        initViews()
        setupCollectors()
        setupViews()
    }

    /**
     * Sets up the buttons, the short description and both contact lists.
     */
    open fun setupViews() {
        // Both loads start here: setupReferralContacts requests eligibility and
        // resetInvitedContacts requests the history.
        setupCloseButton()
        setupSubmitButton()
        setupShortDescription()
        setupReferralContacts()
        resetInvitedContacts()
    }
    open fun initViews() {
        // Copies binding views into the open fields so the rest of the class works on those fields
        // rather than on the binding.
        rvReferralContacts = bindingBase.rvReferralContacts
        rvInvitedContacts = bindingBase.rvInvitedContacts
        pbReferralContacts = bindingBase.pbReferralContacts
        pbInvitedContacts = bindingBase.pbInvitedContacts
        tvShortDescription = bindingBase.tvShortDescription
        tvInvitedContactsError = bindingBase.tvInvitedContactsError
        tvReferralContactsError = bindingBase.tvReferralContactsError
        tvNoInternet = bindingBase.tvNoInternet
        btnSubmit = bindingBase.btnSubmit
        btnClose = bindingBase.btnClose
    }
    open fun setupCloseButton() {
        // The click is routed to the open hook so subclasses decide how to close.
        btnClose.setOnClickListener {
            onCloseClicked()
        }
    }

    open fun setupSubmitButton() {
        btnSubmit.setOnClickListener {
            // Only filled slots yield numbers, already normalized; with none selected a toast is
            // shown and nothing is sent.
            val numbers = selectedContactNumbers()
            if (numbers.isEmpty()) {
                Toast.makeText(
                    context,
                    R.string.referral_invitations_page_submit_invites_none_selected,
                    Toast.LENGTH_LONG
                ).show()
                return@setOnClickListener
            }
            // The button is re-enabled and the lists reset by the getReferralMsisdns collector
            // when the send finishes.
            viewModel.sendReferralInvitations(numbers.toList())
        }
    }

    /**
     * Setup flow collectors.
     */
    open fun setupCollectors() {
        // Each collector runs only while the view is at least STARTED, and collectLatest cancels a
        // still-running handler when a newer result arrives.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.getInvitations().collectLatest { result ->
                when (result) {
                    is ApiResult.LoadingResult -> {
                        tvNoInternet.visibility = View.GONE
                        pbInvitedContacts.visibility = View.VISIBLE
                        tvInvitedContactsError.visibility = View.GONE
                    }
                    is ApiResult.SuccessResult -> {
                        result.data?.let { invitations ->
                            pbInvitedContacts.visibility = View.GONE
                            tvNoInternet.visibility = View.GONE
                            // The raw list, not the name-enriched copy, is kept so addContact
                            // compares against the original receivers.
                            invitedContacts = invitations

                            var referralInvites = invitations
                            // Names are looked up only with READ_CONTACTS granted; otherwise the
                            // adapter shows the invitations as received.
                            getContext()?.let {
                                if (permissionsUtils.hasPermissions(
                                        it,
                                        Manifest.permission.READ_CONTACTS
                                    )
                                ) {
                                    referralInvites = withContactNames(it, invitations)
                                }
                            }

                            if (referralInvites.isNotEmpty()) {
                                tvInvitedContactsError.visibility = View.GONE
                                val referralInvitationsAdapter =
                                    ReferralInvitationAdapter(referralInvites)
                                // Without an attached activity the new adapter is not set, and the
                                // list keeps its empty placeholder.
                                activity?.let {
                                    rvInvitedContacts.apply {
                                        adapter = referralInvitationsAdapter
                                        layoutManager = LinearLayoutManager(it)
                                    }
                                }
                            } else {
                                // An empty history shows the invited-contacts message instead of
                                // the list.
                                tvInvitedContactsError.visibility = View.VISIBLE
                            }
                        }
                    }
                    is ApiResult.ErrorResult -> {
                        // Any history error is shown as the no-internet text.
                        tvNoInternet.visibility = View.VISIBLE
                        pbInvitedContacts.visibility = View.GONE
                    }
                }
            }
        }

        // Send results: a non-empty data list holds the numbers that were not accepted, an empty
        // list means all were sent.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.getReferralMsisdns().collectLatest { result ->
                when (result) {
                    is ApiResult.LoadingResult -> {
                        pbReferralContacts.visibility = View.VISIBLE
                        btnSubmit.isEnabled = false
                    }
                    is ApiResult.SuccessResult -> {
                        pbReferralContacts.visibility = View.GONE
                        btnSubmit.isEnabled = true
                        result.data?.let {
                            if (it.isNotEmpty()) {
                                showIneligibleInvitesDialog(it)
                            } else {
                                Toast.makeText(context,
                                    R.string.referral_invitations_page_submit_invites_success, Toast.LENGTH_LONG)
                                    .show()
                            }
                            // A new slot list is assigned and setupReferralContacts fetches
                            // eligibility again, so the slots are rebuilt from the updated
                            // invitations-left count.
                            referralContacts = arrayListOf()
                            invitedContacts = listOf()
                            setupReferralContacts()
                            resetInvitedContacts()
                        }
                    }
                    is ApiResult.ErrorResult -> {
                        pbReferralContacts.visibility = View.GONE
                        btnSubmit.isEnabled = true
                        Toast.makeText(
                            context,
                            R.string.err_msg_internal_server_error,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
        }

        // Eligibility drives the slot list: it sets the count, builds the adapter and shows the
        // next open date.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.getEligibility().collectLatest { eligibility ->
                when (eligibility) {
                    is ApiResult.LoadingResult -> {
                        pbReferralContacts.visibility = View.VISIBLE
                        btnSubmit.isEnabled = false
                    }
                    is ApiResult.SuccessResult -> {
                        pbReferralContacts.visibility = View.GONE
                        btnSubmit.isEnabled = true
                        // The error text is hidden first, then updateInvitationsLeft or
                        // showNextOpenDate may show it again.
                        tvReferralContactsError.visibility = View.GONE

                        eligibility.data?.let { eligibility ->
                            eligibility.invitationsLeft?.let { invitationsLeft ->
                                updateInvitationsLeft(
                                    invitationsLeft.toInt()
                                )
                            }

                            // The adapter is built from referralContacts as updateInvitationsLeft
                            // just filled them, and this is the instance addContact and the click
                            // listener use.
                            referralContactAdapter =
                                ReferralContactAdapter(referralContacts)
                            activity?.let {
                                rvReferralContacts.apply {
                                    adapter = referralContactAdapter
                                    layoutManager = LinearLayoutManager(it)
                                }
                            }
                            // The listener must be attached after the adapter above is created,
                            // since it is set on referralContactAdapter.
                            setupContactSelection()
                            eligibility.nextOpenDate?.let { nextOpenDate ->
                                showNextOpenDate(nextOpenDate)
                            }
                        }
                    }
                    is ApiResult.ErrorResult -> {
                        // On failure the submit button is enabled again and the no-internet text
                        // shown, while existing slots are left as they were.
                        btnSubmit.isEnabled = true
                        tvNoInternet.visibility = View.VISIBLE
                        pbReferralContacts.visibility = View.GONE
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.getInternetStatus().collectLatest { internetStatus ->
                when (internetStatus) {
                    is ApiResult.LoadingResult -> {
                        tvNoInternet.visibility = View.GONE
                    }
                    is ApiResult.SuccessResult -> {
                        // Loading and success both hide the no-internet text; only an error shows
                        // it.
                        tvNoInternet.visibility = View.GONE
                    }
                    is ApiResult.ErrorResult -> {
                        tvNoInternet.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Adds contact names to referral invitations based on phone numbers from device contacts.
     */
    open fun withContactNames(context: Context, invitations: List<ReferralInvitation>): ArrayList<ReferralInvitation> {
        // The copy receives the named entries while the original list is kept for matching and
        // index lookup.
        val referralInvitations = ArrayList(invitations)
        if (invitations.isEmpty()) {
            return referralInvitations
        }

        try {
            val contentResolver: ContentResolver = context.contentResolver
            val uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI
            val projection =
                arrayOf(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER)

            // Reads every phone row on the device, and use closes the cursor even if reading
            // throws.
            contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
                while (cursor.moveToNext()) {
                    val nameIndex = cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
                    val numberIndex = cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER)

                    val contactName = cursor.getString(nameIndex)
                    val contactNumber = cursor.getString(numberIndex)

                    for (invitation in invitations) {
                        // Both sides are normalized before the substring test, e.g. contact "+49
                        // 170 123" and receiver "0170123" both become "49170123"; the first
                        // matching invitation wins for each contact row, and a later row can
                        // replace an earlier match.
                        if (normalizePhoneNumber(contactNumber).contains(normalizePhoneNumber(invitation.receiver.toString()))) {
                            val index = invitations.indexOf(invitation)
                            // The replacement is built from "name: number" and keeps the original
                            // verified flag.
                            referralInvitations[index] = ReferralInvitation("$contactName: $contactNumber", invitation.verified)
                            break
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Ignored
        }
        // Any exception is swallowed, so the list may hold only the names resolved before the
        // failure.
        return referralInvitations
    }
}
