package models

import android.widget.CheckBox
import android.widget.TextView

/**
 * The child views of one interest row, kept in the row's tag so a recycled row reuses them.
 */
class InterestViewHolder(val label: TextView, val checkBox: CheckBox)
