/*
 * Attaches a boarding-pass file to a stored flight as a background WorkManager job, driven by the
 * flight_id and file_uri input keys that enqueue writes. doWork loads the flight, reads the file's
 * metadata and type, and stores PDF or image bytes as a BoardingPassFile keyed by the flight's
 * bpText. For pkpass files it walks the zip, collects fields from pass.json, and translates them
 * with the device-language pass.strings or else the English one. The translated fields are then
 * saved as AdditionalInfos rows tagged as front or back. Each flight has at most one queued job,
 * and a newer request replaces an older one.
 */
package com.welrofen.manager.scanner.jobs

import android.content.ContentResolver
import android.content.Context
import android.net.Uri

import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters

import org.zeroturnaround.zip.ZipUtil

import com.dd.plist.NSDictionary
import com.dd.plist.PropertyListParser
import com.welrofen.manager.scanner.database.AppDatabase
import com.welrofen.manager.scanner.models.AppleField
import com.welrofen.manager.scanner.models.ApplePkPass
import com.google.gson.Gson

import app.flight2.AdditionalInfos
import app.flight2.BoardingPassFile
import app.flight2.FileOrigin
import app.flight2.Flight

import files.FileMetadataReader

import okio.buffer
import okio.source

import scan.FileType
import scan.ScannedFile

import timber.log.Timber

import app.ui.components.FormatUtils

import java.io.InputStream
import java.util.ArrayList
import java.util.Locale

class PassDetailsWorker(
    private val ctx: Context,
    private val params: WorkerParameters,
    private val db: AppDatabase,
    private val contentResolver: ContentResolver,
    private val gson: Gson,
) :
    Worker(ctx, params) {

    // Strings files are tried as UTF-8 first, then as UTF-16.
    private fun parsePlist(stream: InputStream): NSDictionary? {
        // The whole stream is read into memory first, because the stream cannot be rewound for the
        // second decoding attempt.
        val stringPass = stream.source().buffer().readByteArray()

        return try {
            // A .strings file is a bare list of "key" = "value"; pairs, and wrapping it in braces
            // lets the old-style plist parser read it as one dictionary.
            PropertyListParser.parse(
                "{${String(stringPass, Charsets.UTF_8)}}".toByteArray(Charsets.UTF_8),
            ) as NSDictionary
        } catch (e: Exception) {
            return try {
                // The UTF-16 text is encoded back to UTF-8 for the parser; if this attempt also
                // fails, null is returned and callers keep the untranslated text.
                PropertyListParser.parse(
                    "{${String(stringPass, Charsets.UTF_16)}}".toByteArray(
                        Charsets.UTF_8,
                    ),
                ) as NSDictionary
            } catch (e: Exception) {
                null
            }
        }
    }

    private fun insertFields(fields: List<AppleField>, flightId: Long, source: FileOrigin) {
        Timber.d(
            "fields = $fields -> source: $source",
        )

        val existingFields = ArrayList<AppleField>()

        for (field in fields) {
            // Placeholder values are dropped, for example "", "- -" or "----" (only dashes and
            // spaces) and the literal "....".
            if (field.value.replace("-", "").replace(" ", "") == "" || field.value == "....") {
                continue
            }
            existingFields.add(field)
        }

        val transformedFields = existingFields.map {
            // The label is trimmed, lowercased and capitalized, so "  GATE " becomes "Gate"; the
            // value is only trimmed.
            it.copy(
                label = it.label.trim().lowercase(Locale.ROOT).capitalize(),
                value = it.value.trim(),
            )
        }

        transformedFields.forEach {
            db.additionalInfoDao.insert(
                AdditionalInfos(
                    0L, flightId,
                    it.label,
                    it.value,
                    source,
                ),
            )
        }
    }

    private fun processPass(
        scannedFile: ScannedFile,
        flight: Flight,
    ) {
        // Front fields gather the header, secondary and auxiliary groups in that order; back
        // fields come only from backFields.
        val frontFields: MutableList<AppleField> = ArrayList()
        val backFields: MutableList<AppleField> = ArrayList()

        val deviceLanguage = Locale.getDefault().language

        // The lproj folder name comes from the device language code, not the country. For example,
        // language "de" matches "de.lproj/pass.strings".
        val languageLprojItem = deviceLanguage.lowercase(Locale.ROOT)
        // regionEntry holds the device-language strings and languageEntry the English ones.
        var regionEntry: NSDictionary? = null
        var languageEntry: NSDictionary? = null

        val inputStream = contentResolver.openInputStream(scannedFile.uri)

        inputStream.use { stream ->
            if (stream == null) {
                Timber.e(IllegalStateException("inputStream is null"))
            } else {
                // Each entry's stream is only readable inside this callback, so parsing happens
                // here and results are kept in the outer variables.
                ZipUtil.iterate(stream) { zippedStream, entry ->
                    if (entry.name == "pass.json") {
                        val stringPass = zippedStream.source().buffer().readUtf8()

                        val pass =
                            try {
                                gson.fromJson(
                                    stringPass,
                                    ApplePkPass::class.java,
                                )
                            } catch (e: com.google.gson.JsonSyntaxException) {
                                // If pass.json is malformed, parsing is retried once on the text
                                // after FormatUtils.removeMatches; a second failure is not caught
                                // here.
                                Timber.d("Caught JsonSyntaxException $e")
                                gson.fromJson(
                                    FormatUtils.removeMatches(stringPass),
                                    ApplePkPass::class.java,
                                )
                            }

                        pass.boardingPass?.backFields?.forEach { backFields.add(it) }
                        pass.boardingPass?.headerFields?.forEach { frontFields.add(it) }
                        pass.boardingPass?.secondaryFields?.forEach { frontFields.add(it) }
                        pass.boardingPass?.auxiliaryFields?.forEach { frontFields.add(it) }
                    }

                    if (entry.name == "$languageLprojItem.lproj/pass.strings") {
                        regionEntry = parsePlist(zippedStream)
                    }

                    if (entry.name == "en.lproj/pass.strings") {
                        languageEntry = parsePlist(zippedStream)
                    }
                }
            }
        }

        // Falls back to the English strings when no localized file was found.
        val myDictionary: NSDictionary?

        if (regionEntry == null) {
            myDictionary = languageEntry
        } else {
            myDictionary = regionEntry
        }

        Timber.d(myDictionary?.keys.toString())

        // Labels and values are both looked up as keys in the strings dictionary, and missing keys
        // keep the original text. For example, label "gate" with an entry "gate" = "Gate" becomes
        // "Gate", while "B12" with no entry stays "B12".
        frontFields.forEachIndexed { i, field ->
            frontFields[i] = field.copy(
                label = myDictionary?.get(
                    field.label,
                )?.toString() ?: field.label,
                value = myDictionary?.get(
                    field.value,
                )?.toString() ?: field.value,
            )
        }

        // Front and back fields are saved with different FileOrigin values so the two groups can
        // be told apart later.
        insertFields(frontFields, flight.id, FileOrigin.PKPASS_FRONT)

        backFields.forEachIndexed { i, field ->
            backFields[i] = field.copy(
                label = myDictionary?.get(
                    field.label,
                )?.toString() ?: field.label,
                value = myDictionary?.get(
                    field.value,
                )?.toString() ?: field.value,
            )
        }

        insertFields(backFields, flight.id, FileOrigin.PKPASS_BACK)
    }

    private fun insertFile(
        fileId: String,
        scannedFile: ScannedFile,
    ) {
        // Only PDF and image files are stored as raw bytes; other types, pkpass included, are
        // skipped here.
        val returnedFileTypes = listOf(FileType.PDF_FILE, FileType.IMAGE_FILE)

        if (scannedFile.fileType in returnedFileTypes) {
            val inputStream = contentResolver.openInputStream(scannedFile.uri)

            if (inputStream == null) {
                Timber.e(IllegalStateException("inputStream is null"))
                return
            }

            // The whole file is read into memory and saved in one BoardingPassFile row.
            inputStream.use { stream ->
                val file = BoardingPassFile(
                    0L, fileId,
                    stream.readBytes(),
                    scannedFile.fileName,
                )
                Timber.d("Inserting ${file.filename}")
                db.boardingPassFileDao.save(file)
            }
        }
    }

    override fun doWork(): Result {
        // A missing flight_id gives -1, and the job fails only if findById then returns null.
        val flightId = inputData.getLong("flight_id", -1)
        // Without a file_uri the job ends as failed and is not retried.
        val uri: Uri = inputData.getString("file_uri")?.let { Uri.parse(it) } ?: run {
            return Result.failure()
        }

        val flight = db.flightDao.findById(flightId) ?: run {
            return Result.failure()
        }

        Timber.d("Starting doWork() for $flight - uri: [$uri]")

        val fileMetaData = FileMetadataReader.read(contentResolver, uri)
        val fileName = fileMetaData?.name ?: "Unknown"
        // When the metadata cannot be read, the name falls back to "Unknown" and the size to -1.0.
        val fileSize = fileMetaData?.size ?: -1.0

        val scannedFile = ScannedFile(
            uri,
            ScannedFile.detectFileType(uri, ctx.contentResolver),
            fileName,
            fileSize,
        )

        Timber.d("ScannedFile: $scannedFile")

        // insertFile is called for every file type, and the type check inside it decides whether
        // anything is stored.
        insertFile(flight.bpText, scannedFile)

        if (scannedFile.fileType == FileType.PKPASS_FILE) {
            processPass(scannedFile, flight)
        }

        return Result.success()
    }

    companion object {
        fun enqueue(ctx: Context, uri: String, flightId: Long) {
            val req = OneTimeWorkRequest.Builder(
                PassDetailsWorker::class.java,
            )
                .setInputData(
                    Data.Builder()
                        .putLong("flight_id", flightId)
                        .putString("file_uri", uri)
                        .build(),
                )
                .build()

            // The unique name includes the flight id, for example "pass_details_worker_42". With
            // REPLACE, a new request for the same flight cancels the pending or running one.
            WorkManager
                .getInstance(ctx)
                .enqueueUniqueWork(
                    String.format("%s_%s", "pass_details_worker", flightId),
                    ExistingWorkPolicy.REPLACE,
                    req,
                )
        }
    }
}
