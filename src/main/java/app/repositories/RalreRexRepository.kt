/*
 * Stores a RalreRex as a Gson-readable string in a private preferences file, writes downloaded
 * response bodies into a RalreRexDownload folder under the app's files directory, and sends two
 * remote requests through apiCall from BaseRepository. The file methods run on Dispatchers.IO and
 * report failure as false or null instead of throwing. saveRalreRexAsLocalFile creates the folder
 * itself through ensureDownloadDirectory. It never overwrites a file, so clearing the folder first
 * lets a file with the same name be written again.
 */
package app.repositories

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import api.ApiResult
import com.google.gson.Gson
import com.cytafen.pushapp.api.model.DownloadRalreRexDto
import com.cytafen.pushapp.ui.services.ralrerex.ShiftType
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import okio.BufferedSink
import okio.BufferedSource
import okio.buffer
import okio.sink
import okio.source
import ralrerex.RalreRex

class RalreRexRepository(private val androidContext: Context) : BaseRepository() {
  private val gson by lazy { Gson() }
  /**
   * Opened lazily on first use; within this class only SHIFT_PLAN_KEY is read or written in it.
   */
  private val sharedPreferencesRalreRex: SharedPreferences by lazy { androidContext.getSharedPreferences("SPK_PLAN", Context.MODE_PRIVATE) }

  // Returns true unless a file in the download directory could not be deleted.
  suspend fun clearRalreRexDownloadDirectoryIfExists(): Boolean = withContext(Dispatchers.IO) {
    try {
      val dir = File(androidContext.filesDir.path + File.separator + "RalreRexDownload")
      var allDeleted = true
      if (dir.exists() && dir.isDirectory) {
        // Only direct children are deleted. If listFiles returns null, nothing is deleted and the
        // result stays true. A subdirectory that is not empty fails to delete and makes the result
        // false.
        dir.listFiles()?.forEach { if (!it.delete()) allDeleted = false }
      }
      return@withContext allDeleted
    } catch (e: IOException) {
      e.printStackTrace()
    } catch (e: SecurityException) {
      e.printStackTrace()
    }

    // Reached only after an IOException or SecurityException was caught and logged.
    return@withContext false
  }

  suspend fun saveRalreRexAsLocalFile(body: ResponseBody, fileName: String): File? {
    return withContext(Dispatchers.IO) {
      if (!ensureDownloadDirectory()) return@withContext null
      val file = File(androidContext.filesDir.path + File.separator + "RalreRexDownload" + File.separator + fileName)
      try {
        // An existing file with the same name makes the method return null. If this check throws
        // SecurityException, the error is logged and the write is still attempted.
        if (file.exists()) return@withContext null
      } catch (e: SecurityException) {
        e.printStackTrace()
      }
      var source: BufferedSource? = null
      var sink: BufferedSink? = null
      try {
        source = body.byteStream().source().buffer()
        sink = file.sink().buffer()
        sink.writeAll(source)
        return@withContext file
      } catch (e: IOException) {
        // A failed write yields no file instead of an error
        return@withContext null
      } finally {
        // Each close is wrapped on its own, so a failing sink close does not skip closing the
        // source or replace the value already returned.
        runCatching { sink?.close() }
        runCatching { source?.close() }
      }
    }
  }

  fun getRalreRex(): RalreRex? {
    val ralreRexString = sharedPreferencesRalreRex.getString(SHIFT_PLAN_KEY, null)

    // A missing key yields null, and a stored string that Gson cannot parse also yields null
    // instead of throwing.
    return ralreRexString?.let {
      runCatching {
        gson.fromJson(ralreRexString, RalreRex::class.java)
      }.getOrNull()
    }
  }

  fun saveRalreRex(ralreRex: RalreRex) {
    sharedPreferencesRalreRex.edit {
      // getRalreRex parses this value with Gson, so toString() must produce JSON that Gson can
      // read back into a RalreRex.
      putString(SHIFT_PLAN_KEY, ralreRex.toString())
    }
  }

  fun clearRalreRex() {
    sharedPreferencesRalreRex.edit {
      remove(SHIFT_PLAN_KEY)
    }
  }

  suspend fun downloadRalreRex(ralreRex: RalreRex, validityMonths: Long): ApiResult.Result<ResponseBody> {
    // linkedMapOf keeps ShiftType declaration order; each type maps to its title string in the
    // app's current resources.
    val translationMap = linkedMapOf<ShiftType, String>()
    ShiftType.values().forEach {
      translationMap[it] = androidContext.resources.getString(it.titleRes)
    }

    return apiCall {
      downloadRalreRex(DownloadRalreRexDto.fromRalreRex(ralreRex, validityMonths, translationMap))
    }
  }

  /**
   * The ICS content is passed as magicMergeState; every other request field is fixed, and the
   * result is whatever apiCall returns.
   */
  suspend fun sendRalreRexAsMail(icsData: String, email: String) = apiCall {
    sendEmail(
      serverSenderIdentifier = "Shift Plan App",
      serverSenderEmail = "noreply@mailer.example",
      receiver = email,
      subject = "Dein Schichtplan",
      emailType = "HTML",
      platformName = "igm_global",
      magicMergeTemplateDirectory = "components/email/templates/",
      magicMergeTemplate = "schichtplan-kalender-email.html",
      magicMergeState = icsData,
      databaseName = "igm_global",
      magicSpoonServerConfigPath = "caches/crm/attachments/",
      attachments = "kalender.ics|text/calendar"
    )
  }

  private fun ensureDownloadDirectory(): Boolean {
    return runCatching {
      val downloadFolder = File(androidContext.filesDir.path + File.separator + "RalreRexDownload")

      // mkdir creates only the last folder level. Any exception thrown here makes the method
      // return false.
      if (!downloadFolder.exists()) downloadFolder.mkdir() else true
    }.getOrElse { false }
  }

  companion object {
    private const val SHIFT_PLAN_KEY = "SPK_SHIFT_PLAN"
  }
}
