package com.jallenia.calendar.ui.my.adapter

/**
 * One row of the profile: type says which field it edits (0 nickname, 1 real name, 2 birthday,
 * 3 sex, 4 birthplace, 5 home city, 6 signature, 7 phone, 9 login password).
 */
data class EditProfileModel(val type: Int, val title: String, val value: String)
