package models

/**
 * One invitation slot on the referral screen. A slot whose fields are all empty is still free;
 * the list shows it as a placeholder with an add button.
 */
class ReferralContact(val phone: String, val name: String, val email: String)
