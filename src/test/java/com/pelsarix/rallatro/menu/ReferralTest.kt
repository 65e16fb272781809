/*
 * Tests the referral screen reached from the bonus tab's referral button: picking phone contacts
 * into invitation slots, sending the invitations and closing back to the menu. PhoneContacts
 * answers the contacts authority with two fixed people. pickContact feeds a picked contact URI
 * back to the activity as the system picker would. The invitation test also registers a second
 * number on the server, so that one invited number comes back as already registered.
 */
package com.pelsarix.rallatro.menu

import android.app.Activity
import android.app.AlertDialog
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelsarix.rallatro.app_blocks.menu.InitActivity
import com.pelsarix.rallatro.utils.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog

/** The phone's address book, as Android's contacts provider answers the referral screen. */
class PhoneContacts : ContentProvider() {
    /**
     * Each entry holds an id, a display name and a number; the ids are the ones pickContact
     * appends to the contacts URI.
     */
    private val people = listOf(
        Triple(1L, "Amina Khan", "+92 300 1111111"),
        Triple(2L, "Bilal Ahmed", "+92 300 7654321")
    )

    /**
     * Chooses the answer by the first path segment. A contacts URI gets the one person whose id
     * ends the URI, with HAS_PHONE_NUMBER set to 1. Any other URI gets number rows, filtered by
     * the first selection argument taken as a contact id, or all rows when there are no arguments.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor =
        if (uri.pathSegments[0] == "contacts") {
            MatrixCursor(arrayOf(ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.HAS_PHONE_NUMBER)).apply {
                people.filter { it.first == ContentUris.parseId(uri) }.forEach { addRow(arrayOf(it.first, it.second, 1)) }
            }
        } else {
            MatrixCursor(arrayOf(Phone.CONTACT_ID, Phone.DISPLAY_NAME, Phone.NUMBER)).apply {
                people.filter { args == null || it.first.toString() == args[0] }.forEach { addRow(arrayOf(it.first, it.second, it.third)) }
            }
        }

    /**
     * Only queries carry data. Creation reports success, and type, insert, delete and update
     * answer null or 0.
     */
    override fun onCreate() = true
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReferralTest : MenuHost() {
    /** Taps the slot's add button and picks the contact in the phone's contact picker. */
    private fun pickContact(activity: InitActivity, slots: RecyclerView, slot: Int, contact: Long) {
        slots.findViewHolderForAdapterPosition(slot)!!.itemView.findViewById<View>(R.id.actionButton).performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, picker.intent.action)
        // Delivers RESULT_OK with the contact's URI to the picker request, so the app reads that
        // contact back through PhoneContacts.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().setData(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contact)))
        idle()
    }

    /** The bonus tab's referral button opens the referral screen. */
    private fun openReferral(): Pair<InitActivity, View> {
        runBlocking { component.getConfigurationRallaTroLogic().loadConfiguration(null, null, true, false) }
        val activity = launch()
        val referral = page(activity).requireView().findViewById<View>(R.id.btnReferral)
        // The button may still be hidden right after launch, so the test waits for it to become
        // visible before clicking.
        waitFor { referral.takeIf { it.visibility == View.VISIBLE } }
        referral.performClick()
        idle()
        assertEquals(com.pelsarix.rallatro.R.id.referralFragment, destination(activity))
        return activity to destinationFragment(activity).requireView()
    }

    @Test
    fun invitationsAreSentToPickedContactsAndListed() {
        // Registers PhoneContacts under the contacts authority, so the app's queries for contact
        // rows and phone rows reach it.
        Robolectric.setupContentProvider(PhoneContacts::class.java, ContactsContract.AUTHORITY)
        registerOnServer("923007654321")
        val (activity, screen) = openReferral()
        val slots = screen.findViewById<RecyclerView>(R.id.rvReferralContacts)
        waitFor { slots.findViewHolderForAdapterPosition(0) }
        assertEquals(5, slots.adapter!!.itemCount)

        pickContact(activity, slots, 0, 1)
        pickContact(activity, slots, 1, 2)
        screenshot(activity, "referral")
        screen.findViewById<View>(R.id.btnSubmit).performClick()

        val title = app.getString(R.string.referral_invitations_already_registered_title)
        val dialog = waitFor { (ShadowAlertDialog.getLatestDialog() as AlertDialog?)?.takeIf { shadowOf(it).title == title } }
        // Contact 2's number is the one registered above, so the dialog names it as already
        // registered. After dismissal, only one invitation is listed, and the last request sent
        // carries contact 1's number.
        assertTrue(shadowOf(dialog).message.contains("3007654321"))
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val history = screen.findViewById<RecyclerView>(R.id.rvInvitedContacts)
        waitFor { history.findViewHolderForAdapterPosition(0) }
        assertEquals(1, history.adapter!!.itemCount)
        assertTrue(server.received("users/sendInvitations").last().contains("923001111111"))
    }

    @Test
    fun closeGoesBackToTheMenu() {
        val (activity, screen) = openReferral()

        screen.findViewById<View>(R.id.btnClose).performClick()
        idle()
        assertEquals(com.pelsarix.rallatro.R.id.menuFragment, destination(activity))
    }
}
