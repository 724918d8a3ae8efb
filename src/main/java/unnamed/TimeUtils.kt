/*
 * Helpers that turn times, durations, the default time zone and the default locale into strings.
 */
package unnamed

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

fun formatDate(milliseconds: Long,
               format: String): String {
    val calendar = Calendar.getInstance(Locale.getDefault())

    // Subtracting the current zone and DST offsets makes the default-zone formatter print UTC wall
    // time. For example, at UTC+2, 12:00 UTC shifts to 10:00 UTC and prints as 12:00.
    val date = Date(milliseconds - calendar[Calendar.ZONE_OFFSET] - calendar[Calendar.DST_OFFSET])
    return SimpleDateFormat(format, Locale.ROOT).format(date)
}

fun getTimeZoneId(): String {
    val tz = TimeZone.getDefault()
    tz.getDisplayName(tz.inDaylightTime(Date()), TimeZone.SHORT)
    return tz.id
}

fun getTimeZoneName(): String {
    val tz = TimeZone.getDefault()
    return tz.getDisplayName(tz.inDaylightTime(Date()), TimeZone.SHORT)
}

fun getLocaleTag(): String {
    return Locale.getDefault().language + "_" + Locale.getDefault().country
}

/**
 * Hours are not wrapped at 24: 3,725,000 ms gives 01:02:05, and 90,000,000 ms gives 25:00:00.
 */
fun formatDuration(milliseconds: Long): String {
    return String.format(
        Locale.US, "%02d:%02d:%02d",
        TimeUnit.MILLISECONDS.toHours(milliseconds),
        TimeUnit.MILLISECONDS.toMinutes(milliseconds) % 60,
        TimeUnit.MILLISECONDS.toSeconds(milliseconds)
                - TimeUnit.MINUTES.toSeconds(
            TimeUnit.MILLISECONDS.toMinutes(
                milliseconds
            )
        )
    )
}

fun currentTimeSeconds() = System.currentTimeMillis() / 1000
