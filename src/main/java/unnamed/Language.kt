/*
 * Holds a language name and country code, plus mutable flag and selection fields.
 */
package unnamed

data class Language(
  val name: String,
  val countryCode: String,
  var countryCodeFlag: Int,
  var isSelected: Boolean = false
)
