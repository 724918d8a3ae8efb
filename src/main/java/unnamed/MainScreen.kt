/*
 * Holds the pieces used by the main screen's drawer and its use cases. MenuItemsFactory picks the
 * rows for a free or premium user, and ServerAdapter binds those MenuItem rows into a RecyclerView
 * and reports clicks. CountryFlagHelper finds a flag drawable by name, and the provider classes
 * wrap Context to produce strings and a shareable report file. The use cases and extension
 * functions at the end give UseCase2, Response, AppScreen and AuthService calls shorter names.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.master.unblockweb.R
import java.io.File

/**
 * The main screen's parts: the drawer menu (MenuItemsFactory, ServerAdapter), the flag of a
 * location, and the providers and use cases its view model (MainViewModel) takes.
 */
typealias NavMenuItem = MenuItem

typealias ServerLocation = Location

typealias ConnectionType = LocationType

typealias GetSupportEmailInteractor = SupportEmailsInteractor

/**
 * The actions a Kotlin drawer row can carry. MenuItem.getAction returns one of these, and
 * Java-drawer rows hold null.
 */
enum class MenuAction { GET_PREMIUM, LANGUAGES, SHARE, FEEDBACK, AD_CONSENT, RESTORE, UNABLE_CONNECT }


/**
 * The order of rows here is the order the drawer shows, because ServerAdapter binds items by list
 * position.
 */
object MenuItemsFactory {
    /** The drawer of a free user; the ad consent entry shows while the ad service asks for it. */
    fun buildItems(language: Language, privacyAccepted: Boolean, adsReady: Boolean): List<MenuItem> =
        listOfNotNull(
            MenuItem(MenuAction.GET_PREMIUM, R.string.menu_get_premium),
            MenuItem(MenuAction.LANGUAGES, R.string.menu_languages, language.name),
            MenuItem(MenuAction.SHARE, R.string.menu_share),
            MenuItem(MenuAction.FEEDBACK, R.string.menu_feedback),
            if (adsReady && !privacyAccepted) MenuItem(MenuAction.AD_CONSENT, R.string.menu_ad_consent) else null,
            MenuItem(MenuAction.RESTORE, R.string.menu_restore),
            MenuItem(MenuAction.UNABLE_CONNECT, R.string.menu_unable_connect)
        )

    /** The drawer of a premium user: nothing to buy or restore, no ads. */
    fun buildLanguageItems(language: Language): List<MenuItem> =
        listOf(
            MenuItem(MenuAction.LANGUAGES, R.string.menu_languages, language.name),
            MenuItem(MenuAction.SHARE, R.string.menu_share),
            MenuItem(MenuAction.FEEDBACK, R.string.menu_feedback),
            MenuItem(MenuAction.UNABLE_CONNECT, R.string.menu_unable_connect)
        )
}

/** The drawer list. internetEnabled tells whether the list was built for the online path. */
class ServerAdapter(
    private val items: List<NavMenuItem>,
    private val listener: Listener,
    private val internetEnabled: Boolean
) : RecyclerView.Adapter<ServerAdapter.Holder>() {

    /**
     * Receives the MenuItem of the clicked row, so the listener can switch on getAction to decide
     * what to do.
     */
    interface Listener {
        fun onMenuItemSelected(menuItem: NavMenuItem)
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.menu_item_title)
        val subtitle: TextView = view.findViewById(R.id.menu_item_subtitle)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_nav_menu, parent, false))

    /**
     * A null subtitle collapses the subtitle view with GONE, so only rows built with one, such as
     * the languages entry, take that space. Visibility is set in both directions because holders
     * are reused.
     */
    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.title.setText(item.titleRes)
        holder.subtitle.text = item.subtitle
        holder.subtitle.visibility = if (item.subtitle == null) View.GONE else View.VISIBLE
        // The listener gets the item captured at bind time; a holder rebound to another position
        // gets a new click listener.
        holder.itemView.setOnClickListener { listener.onMenuItemSelected(item) }
    }

    override fun getItemCount(): Int = items.size
}

object CountryFlagHelper {
    /** The flag drawable flag_<country code>, or the plain flag when the app has none for it. */
    fun flagResource(context: Context, countryCode: String): Int {
        // The name is looked up at run time, so code US becomes flag_us. getIdentifier returns 0
        // when no drawable has that name.
        val id = context.resources.getIdentifier("flag_" + countryCode.lowercase(), "drawable", context.packageName)
        return if (id != 0) id else R.drawable.flag_default
    }
}

/**
 * Lets callers format strings without holding a Context. The numbered variants pass their
 * arguments, in order, to the resource's format placeholders.
 */
interface ResourceProvider {
    fun getString(id: Int): String
    fun getString1Arg(id: Int, arg: Any): String
    fun getString2Args(id: Int, arg1: Any, arg2: Any): String
    fun getString4Args(id: Int, arg1: Any, arg2: Any, arg3: Any, arg4: Any): String
}

class ResourceProviderImpl(private val context: Context) : ResourceProvider {
    override fun getString(id: Int): String = context.getString(id)
    override fun getString1Arg(id: Int, arg: Any): String = context.getString(id, arg)
    override fun getString2Args(id: Int, arg1: Any, arg2: Any): String = context.getString(id, arg1, arg2)
    override fun getString4Args(id: Int, arg1: Any, arg2: Any, arg3: Any, arg4: Any): String =
        context.getString(id, arg1, arg2, arg3, arg4)
}

interface AttachmentProvider {
    fun getAttachment(): Uri
}

/**
 * The report attached to the "unable to connect" e-mail: the device, the app version and the
 * selected location, shared through the app's file provider.
 */
class AttachmentProviderImpl(
    private val context: Context,
    private val connectionRepository: ConnectionRepository
) : AttachmentProvider {
    override fun getAttachment(): Uri {
        // mkdirs does nothing when the folder already exists. Each call overwrites the same file,
        // so only the latest report is kept.
        val dir = File(context.cacheDir, "reports").apply { mkdirs() }
        val file = File(dir, "connection_report.txt")
        // A null location writes an empty name and host, so the location line is left blank after
        // the label.
        val location = connectionRepository.currentLocation()
        file.writeText(
            "app: 1.6.5 (30016)\nandroid: ${Build.VERSION.RELEASE} (${Build.VERSION.SDK_INT})\n" +
                "device: ${Build.MANUFACTURER} ${Build.MODEL}\n" +
                "location: ${location?.name.orEmpty()} ${location?.host.orEmpty()}\n"
        )
        // The authority is the package name plus .fileprovider and must match a declared
        // FileProvider whose paths cover this file; otherwise getUriForFile throws
        // IllegalArgumentException.
        return FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
    }
}

interface InAppUpdater {
    fun update(context: Context)
}

/** The store's in-app review and update flow is a store service not served here: it shows nothing. */
class InAppUpdaterImpl : InAppUpdater {
    override fun update(context: Context) {}
}

/** The app version the backend offers (version/). */
class CheckAppVersionInteractor(private val suspendingFetcher: SuspendingFetcher) : UseCase2<DefaultOptions, FetchedData>() {
    /**
     * Returns the fetch result as is and ignores params.
     */
    override suspend fun run(params: DefaultOptions): UseCaseResult<FetchedData> = suspendingFetcher.fetch()
}

class LanguagesInteractor(private val itemStore: ItemStore<Language>) : UseCase2<DefaultOptions, LanguagesInteractor.Response>() {
    data class Response(val languages: List<Language>) : UseCase2.Output

    /**
     * Wraps the store's current items in a successful result, so an empty store gives success with
     * an empty list rather than a failure.
     */
    override suspend fun run(params: DefaultOptions): UseCaseResult<Response> = success(Response(itemStore.items))
}

/**
 * Only renames execute, so it runs however execute does; nothing here adds a thread or coroutine.
 */
fun <I, O> UseCase2<I, O>.executeAsync(params: I) = execute(params)

/**
 * Passes both callbacks on to handle; either one may be null.
 */
fun <T> Response<T>.expect(onSuccess: ((T) -> Unit)? = null, onError: ((List<ErrorDetail>) -> Unit)? = null) =
    handle(onSuccess, onError)

/** How many screens the app has routed to: none before the splash chose one. */
val AppScreen.screenCount: Int get() = if (currentScreen() == null) 0 else 1

val AppScreen.state: AppScreen.ScreenName get() = screenName
/**
 * The client id sent with feedback e-mails is the token returned by getToken.
 */
fun AuthService.clientId(): String = getToken()
