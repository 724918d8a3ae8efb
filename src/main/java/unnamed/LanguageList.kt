/*
 * Fixed catalogue of selectable app languages, each with a native-script display name, a locale
 * language code and a flag drawable.
 */
package unnamed

import com.master.unblockweb.R

class LanguageList {
    /**
     * Order here is display order, English first. Codes follow Java locale conventions, so
     * Indonesian uses "in". Drawable suffixes do not always equal the code: Malay "ms" uses
     * ic_language_my and Japanese "ja" uses ic_language_jp.
     */
    val languages: List<Language> = listOf(
        Language("English", "en", R.drawable.ic_language_en),
        Language("عربى", "ar", R.drawable.ic_language_ar),
        Language("汉语", "zh", R.drawable.ic_language_zh),
        Language("Français", "fr", R.drawable.ic_language_fr),
        Language("Deutsch", "de", R.drawable.ic_language_de),
        Language("हिन्दी", "hi", R.drawable.ic_language_hi),
        Language("Bahasa Indonesia", "in", R.drawable.ic_language_in),
        Language("Italiano", "it", R.drawable.ic_language_it),
        Language("日本", "ja", R.drawable.ic_language_jp),
        Language("한국어", "ko", R.drawable.ic_language_ko),
        Language("Bahasa Malaysia", "ms", R.drawable.ic_language_my),
        Language("Portuguesa", "pt", R.drawable.ic_language_pt),
        Language("Русский", "ru", R.drawable.ic_language_ru),
        Language("Españo", "es", R.drawable.ic_language_es),
        Language("Türkçe", "tr", R.drawable.ic_language_tr),
    )
}
