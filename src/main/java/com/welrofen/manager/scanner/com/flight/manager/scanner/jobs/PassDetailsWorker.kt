/*
 * Reads a boarding pass file that the user picked for a stored flight and saves what it finds into
 * the database. enqueue schedules one run per flight, passing the flight id and the file uri.
 * doWork injects its dependencies, loads the flight, skips banned airlines, and opens a stream and
 * a file descriptor for the file. It then branches on the file type, and a finally block closes
 * both handles whichever branch returns. Images, and PDF pages whose barcodes match the flight, go
 * through saveBitmapInfos. Pkpass fields are localized with dictionaries from parsePropertyList
 * and then stored by saveFields.
 */
package com.welrofen.manager.scanner.com.flight.manager.scanner.jobs

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.dd.plist.NSDictionary
import com.dd.plist.PropertyListParser
import com.welrofen.manager.scanner.AppSingleton
import com.welrofen.manager.scanner.analytics.track
import com.welrofen.manager.scanner.analytics.trackPassField
import com.welrofen.manager.scanner.com.flight.manager.scanner.Database.AppDatabase
import com.welrofen.manager.scanner.com.flight.manager.scanner.Database.models.FieldEntity
import com.welrofen.manager.scanner.com.flight.manager.scanner.Database.models.Flight
import com.welrofen.manager.scanner.com.flight.manager.scanner.Database.models.PassSource
import com.welrofen.manager.scanner.com.flight.manager.scanner.Utils.copyPaste.FileInfoReader
import com.welrofen.manager.scanner.feature.scan.boarding.passes.barcode.BarcodeGenerator
import com.welrofen.manager.scanner.feature.scan.boarding.passes.barcode.pdf.PdfPageRenderer
import com.welrofen.manager.scanner.feature.scan.boarding.passes.pkpass.PassField
import com.welrofen.manager.scanner.feature.scan.boarding.passes.pkpass.PassJson
import com.welrofen.manager.scanner.files.FileType
import com.welrofen.manager.scanner.files.ScannedFile
import com.welrofen.manager.scanner.util.BannedAirlines
import com.welrofen.manager.scanner.util.flight.matches
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import okio.Okio
import org.zeroturnaround.zip.ZipEntryCallback
import org.zeroturnaround.zip.ZipUtil
import timber.log.Timber
import java.io.InputStream
import java.util.Locale
import javax.inject.Inject

class PassDetailsWorker(private val ctx: Context, params: WorkerParameters) : Worker(ctx, params) {
    /**
     * Both lateinit fields are filled by the inject call at the start of doWork. Reading either
     * one before that call throws.
     */
    @Inject lateinit var db: AppDatabase
    @Inject lateinit var tracker: FirebaseAnalytics

    companion object {
        fun enqueue(uri: String, flightId: Long) {
            val request: OneTimeWorkRequest = OneTimeWorkRequest.Builder(PassDetailsWorker::class.java)
                .setInputData(Data.Builder().apply {
                    putLong("flight_id", flightId)
                    putString("file_uri", uri)
                }.build())
                .build()

            // The work name is unique per flight, for example flightId 42 gives
            // "pass_details_worker_42". With REPLACE, a new request for that flight replaces
            // earlier work under the same name, so only the newest uri is processed.
            val uniqueId = String.format("%s_%s", "pass_details_worker", flightId)
            WorkManager.getInstance().enqueueUniqueWork(uniqueId, ExistingWorkPolicy.REPLACE, request)
        }
    }

    override fun doWork(): Result {
        AppSingleton.instance.getComponent().inject(this)

        // A missing id reads as -1. If the lookup below finds no flight, the work ends with
        // failure.
        val flightId = inputData.getLong("flight_id", -1)
        // A missing uri fails at once, before the database or the file is touched.
        val uri = Uri.parse(inputData.getString("file_uri") ?: return Result.failure())
        val flight = db.getTripDao().getFlightById(flightId) ?: return Result.failure()
        Timber.d("Starting doWork() for $flight - uri: [$uri]")

        // This check runs before any stream is opened, so a banned airline leaves nothing to
        // close.
        if (flight.airline in BannedAirlines.all()) {
            Timber.d("[${flight.airline}] is in the bannedAirlines(), not processing.")
            return Result.failure()
        }

        // Gets name, size
        val fileInfo = FileInfoReader.getInfo(ctx, uri)
        val fileName = fileInfo?.name ?: "Unknown"
        // -1.0 marks an unknown size.
        val fileSize = fileInfo?.size ?: -1.0
        val fileType = ScannedFile.getFileType(uri, ctx.contentResolver)
        // The stream is read by the image and pkpass branches, and the descriptor by the PDF
        // branch. Both are opened here and closed in the finally block.
        val stream = ctx.contentResolver.openInputStream(uri)
        val descriptor = ctx.contentResolver.openFileDescriptor(uri, "r")

        val scannedItem = ScannedFile(uri, fileType, fileName, fileSize, stream, descriptor)
        Timber.d("ScannedFile: $scannedItem")

        try {
        when (scannedItem.fileType) {
            FileType.IMAGE_FILE -> {
                // A stream that does not decode to a bitmap ends the work with failure. The
                // finally block still closes both handles.
                val bmp = BitmapFactory.decodeStream(scannedItem.stream) ?: return Result.failure()
                saveBitmapInfos(bmp, flight.id)
            }
            FileType.PDF_FILE -> {
                if (scannedItem.isPdf && scannedItem.descriptor != null) {
                    // The lambda receives each rendered bitmap, checks it, and saves only bitmaps
                    // that carry a matching pass.
                    PdfPageRenderer(ctx).render(scannedItem.descriptor) { bmp ->
                        var boardingPasses = ArrayList<Flight>()

                        BarcodeGenerator.extractTickets(bmp, tracker).forEach { airlineTicket ->
                            boardingPasses.addAll(airlineTicket.fields)
                        }

                        // The page is kept only if at least one extracted pass matches the stored
                        // flight. saveBitmapInfos then extracts fields from the same bitmap a
                        // second time.
                        val verifiedPasses = boardingPasses.filter { it.matches(flight) }
                        if (verifiedPasses.isNotEmpty()) {
                            saveBitmapInfos(bmp, flight.id)
                        }
                    }
                }
            }
            FileType.PKPASS_FILE -> {
                val fields = ArrayList<PassField>()
                var backFields = ArrayList<PassField>()
                // Language code in lower case, e.g. German gives "de", which is matched against
                // the "de.lproj" folder below.
                val usedLocale = Locale.getDefault().language.toLowerCase()

                var localizationDict: NSDictionary? = null
                var defaultLanguageDict: NSDictionary? = null

                // Entries are visited in archive order, and each entry's stream is read inside the
                // callback. Header, primary and secondary fields go to the front list, and back
                // fields go to the second list.
                ZipUtil.iterate(scannedItem.stream, ZipEntryCallback { inputStream, zipEntry ->
                    if (zipEntry.name == "pass.json") {
                        val json = Okio.buffer(Okio.source(inputStream)).readUtf8()
                        val passJson = Gson().fromJson(json, PassJson::class.java)

                        passJson.fields?.let {
                            it.headerFields?.let { f -> fields.addAll(f) }
                            it.primaryFields?.let { f -> fields.addAll(f) }
                            it.secondaryFields?.let { f -> fields.addAll(f) }

                            it.backFields?.let { f -> backFields.addAll(f) }
                        }
                    }

                    // Language Dicts (device locale / en)
                    if (zipEntry.name == "$usedLocale.lproj/pass.strings") {
                        localizationDict = parsePropertyList(inputStream)
                    }

                    if (zipEntry.name == "en.lproj/pass.strings") {
                        defaultLanguageDict = parsePropertyList(inputStream)
                    }
                })

                // The lookup uses the device-language dictionary, then the English one, and
                // otherwise returns the text unchanged. For example, "gate" with no entry in
                // either dictionary stays "gate".
                fun localize(text: String): String {
                    val localized = (localizationDict ?: defaultLanguageDict)
                    localized?.run {
                        return this[text]?.toString() ?: text
                    } ?: return text
                }

                // This value is used only for the debug log below.
                val localizedDict = localizationDict ?: defaultLanguageDict
                Timber.d(localizedDict?.keys.toString())

                // Front
                fields.forEachIndexed { i, pf ->
                    val key = localize(pf.key)
                    val value = localize(pf.value)
                    // Each field is replaced in place by a copy with its localized key and value.
                    fields[i] = pf.copy(key = key, value = value)
                }
                // The front and back lists are stored under different PassSource values, so they
                // can be told apart later.
                saveFields(fields, flight.id, PassSource.PKPASS_FRONT)

                // Back
                backFields.forEachIndexed { i, pf ->
                    val key = localize(pf.key)
                    val value = localize(pf.value)
                    backFields[i] = pf.copy(key = key, value = value)
                }
                saveFields(backFields, flight.id, PassSource.PKPASS_BACK)
            }
            else -> {
                // Other file types are not processed
            }
        }

        } finally {
            // Closing here also covers the early return in the image branch.
            scannedItem.stream?.close()
            scannedItem.descriptor?.close()
        }
        return Result.success()
    }

    /**
     * Parses a pass.strings file as a property list,
     * reading it as UTF-8 first and as UTF-16 if that fails
     */
    private fun parsePropertyList(stream: InputStream): NSDictionary? {
        // The whole entry is read into memory so that it can be decoded twice if needed.
        val fileContentByteArray = Okio.buffer(Okio.source(stream)).readByteArray()

        try {
            // pass.strings holds bare "key" = "value"; pairs. Wrapping them in braces turns the
            // text into an ASCII property-list dictionary that PropertyListParser can read.
            val composed = "{${fileContentByteArray.toString(Charsets.UTF_8)}}"
            return PropertyListParser.parse(composed.toByteArray(Charsets.UTF_8)) as NSDictionary
        } catch (ex: Exception) {
            // Ignore
        }

        try {
            // This second attempt decodes the bytes as UTF-16 and re-encodes them as UTF-8 for the
            // parser. If this also fails, null is returned and localize falls back to the other
            // dictionary or to the raw text.
            val composed = "{${fileContentByteArray.toString(Charsets.UTF_16)}}"
            return PropertyListParser.parse(composed.toByteArray(Charsets.UTF_8)) as NSDictionary
        } catch (ex: Exception) {
            // Ignore
        }

        return null
    }

    private fun saveBitmapInfos(bitmap: Bitmap, flightId: Long) {
        // Each extracted entity is logged and tracked, then inserted one at a time.
        val fields = BarcodeGenerator.extract(bitmap, flightId)

        fields.forEach {
            Timber.d("Got addInfos: $it")
            track(tracker, it)
            db.getFlightDao().insert(it)
        }

    }

    private fun saveFields(fields: List<PassField>, flightId: Long, source: PassSource) {
        Timber.d("fields = $fields -> source: $source")
        fields
            .filter { it.value.trim(' ', '-').isNotEmpty() && it.value != "...." }
            .map { it.copy(key = it.key.trim().toLowerCase().capitalize(), value = it.value.trim()) }
            .forEach {
                trackPassField(tracker, it)
                // One row is inserted per field, tagged with the flight id and the source.
                db.getFlightDao().insert(FieldEntity(flightId = flightId, key = it.key, value = it.value, source = source))
            }
    }
}
