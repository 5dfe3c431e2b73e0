package com.pelvelor.masnoondua

/**
 * One dua as a reading page shows it: its title in Urdu (name) and English (nameEng), the Arabic
 * text, and its Urdu and English meaning.
 */
data class DuaTxt(
    var name: String,
    var nameEng: String,
    var arabic: String,
    var urdu: String,
    var english: String,
)
