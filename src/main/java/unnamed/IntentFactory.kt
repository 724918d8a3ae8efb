package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

object IntentFactory {
    private const val MAILTO_SCHEME = "mailto:"
    private const val TYPE_ANY = "*/*"
    private const val TYPE_TEXT = "text/plain"

    /**
     * Creates Intent for sending email
     * @param email to send email
     * @param subject of message
     * @param body text body
     * @param title for chooser window title of user device
     */

    @JvmStatic
    fun createEmailIntent(
        email: String,
        subject: String,
        body: String,
        title: String
    ): Intent {
        val intent = Intent(Intent.ACTION_SENDTO)
        // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps; the recipient
        // goes in EXTRA_EMAIL, not in the URI.
        intent.data = Uri.parse(MAILTO_SCHEME)
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.putExtra(Intent.EXTRA_TEXT, body)
        return Intent.createChooser(intent, title)
    }

    /**
     * Creates Intent for sending email with attachment
     * @param email to send email
     * @param subject of message
     * @param attachmentUri uri to attached file
     */
    @JvmStatic
    fun createEmailWithAttachmentIntent(
        email: String,
        subject: String,
        attachmentUri: Uri,
        title: String
    ): Intent {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = TYPE_ANY
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.putExtra(Intent.EXTRA_STREAM, attachmentUri)
        return Intent.createChooser(intent, title)
    }

    /**
     * Creates Intent for sharing plain text
     * @param message to be sent
     * @param title for chooser window title of user device
     */
    @JvmStatic
    fun createShareIntent(message: String, title: String): Intent {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_TEXT, message)
        intent.type = TYPE_TEXT
        return Intent.createChooser(intent, title)
    }

    /**
     * Creates Intent for store
     * @param context of user
     */
    @JvmStatic
    fun createStoreIntent(context: Context): Intent {
        // A null package name leaves an empty id in both store URLs.
        val appPackageName = context.packageName ?: ""
        // The market: URI is tried first; the web store URL is built when no app on the device
        // opens that Intent.
        return try {
            Intent(
                Intent.ACTION_VIEW, Uri.parse(
                    "market://details?id=$appPackageName"
                )
            ).also { if (it.resolveActivity(context.packageManager) == null) throw ActivityNotFoundException() }
        } catch (exc: Exception) {
            Intent(
                Intent.ACTION_VIEW, Uri.parse(
                    "https://play.google.com/store/apps/details?id=$appPackageName"
                )
            )
        }
    }
}
