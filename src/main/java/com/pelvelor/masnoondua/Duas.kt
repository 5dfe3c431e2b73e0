/*
 * Holds the dua content as code, keyed by category position: getMenuList gives the rows, and
 * getTextList and getImagessList each switch on the same position. Every call builds a fresh list,
 * so a caller that changes its copy leaves later calls untouched. A new category needs a Menus row
 * plus a branch at the same index in both functions; a row without them opens an empty reader.
 */
package com.pelvelor.masnoondua

/**
 * The dua categories in home screen order: row i of getMenuList() goes with getTextList(i) and
 * getImagessList(i). A position without a category gives an empty list.
 */
fun getMenuList(): ArrayList<Menus> = arrayListOf(
    Menus(R.drawable.ic_sleep, "Sleeping", "النوم"),
    Menus(R.drawable.ic_eat, "Eating", "الطعام"),
    Menus(R.drawable.ic_home, "Home", "البيت"),
)

/**
 * Entry k of a branch is page k of the reader, so two entries make the counter read "1 / 2" on the
 * first page. For example, getTextList(1)[0] is the page that shows "Before eating".
 */
fun getTextList(pos: Int): ArrayList<DuaTxt> = when (pos) {
    0 -> arrayListOf(
        DuaTxt(
            "سونے کی دعا", "Before sleeping",
            "بِاسْمِكَ اللَّهُمَّ أَمُوتُ وَأَحْيَا",
            "اے اللہ! تیرے ہی نام کے ساتھ میں مرتا اور جیتا ہوں۔",
            "O Allah, in Your name I die and I live."
        ),
        DuaTxt(
            "جاگنے کی دعا", "On waking up",
            "الْحَمْدُ لِلَّهِ الَّذِي أَحْيَانَا بَعْدَ مَا أَمَاتَنَا وَإِلَيْهِ النُّشُورُ",
            "سب تعریف اللہ کے لیے ہے جس نے ہمیں مارنے کے بعد زندہ کیا اور اسی کی طرف اٹھ کر جانا ہے۔",
            "All praise is for Allah, who gave us life after He had given us death, and to Him is the return."
        ),
    )
    1 -> arrayListOf(
        DuaTxt(
            "کھانے سے پہلے کی دعا", "Before eating",
            "بِسْمِ اللَّهِ",
            "اللہ کے نام سے۔",
            "In the name of Allah."
        ),
        DuaTxt(
            "کھانے کے بعد کی دعا", "After eating",
            "الْحَمْدُ لِلَّهِ الَّذِي أَطْعَمَنَا وَسَقَانَا وَجَعَلَنَا مُسْلِمِينَ",
            "سب تعریف اللہ کے لیے ہے جس نے ہمیں کھلایا، پلایا اور مسلمان بنایا۔",
            "All praise is for Allah, who fed us, gave us drink and made us Muslims."
        ),
    )
    2 -> arrayListOf(
        DuaTxt(
            "گھر سے نکلنے کی دعا", "On leaving home",
            "بِسْمِ اللَّهِ تَوَكَّلْتُ عَلَى اللَّهِ وَلَا حَوْلَ وَلَا قُوَّةَ إِلَّا بِاللَّهِ",
            "اللہ کے نام سے، میں نے اللہ پر بھروسہ کیا، اور اللہ کے بغیر نہ کوئی طاقت ہے نہ قوت۔",
            "In the name of Allah, I rely on Allah; there is no might and no power except by Allah."
        ),
        DuaTxt(
            "گھر میں داخل ہونے کی دعا", "On entering home",
            "بِسْمِ اللَّهِ وَلَجْنَا وَبِسْمِ اللَّهِ خَرَجْنَا وَعَلَى رَبِّنَا تَوَكَّلْنَا",
            "اللہ کے نام سے ہم داخل ہوئے، اللہ کے نام سے نکلے، اور اپنے رب پر ہم نے بھروسہ کیا۔",
            "In the name of Allah we enter, in the name of Allah we leave, and upon our Lord we rely."
        ),
    )
    else -> arrayListOf()
}

/**
 * Negative and out-of-range positions fall to else, giving a list with no images and so a pager
 * with no pages.
 */
fun getImagessList(pos: Int): ArrayList<Int> = when (pos) {
    // Image k is page k of the image reader; for pos 2 the first page shows dua_home_1.
    0 -> arrayListOf(R.drawable.dua_sleep_1, R.drawable.dua_sleep_2)
    1 -> arrayListOf(R.drawable.dua_eat_1, R.drawable.dua_eat_2)
    2 -> arrayListOf(R.drawable.dua_home_1, R.drawable.dua_home_2)
    else -> arrayListOf()
}
