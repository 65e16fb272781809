package models

/**
 * One selectable interest: the text shown, the value sent to the server, and whether the user
 * picked it.
 */
class Interest(val label: String, val value: String, var checked: Boolean) {

    val isChecked: Boolean
        get() = checked

    fun toggle() {
        checked = !checked
    }
}
