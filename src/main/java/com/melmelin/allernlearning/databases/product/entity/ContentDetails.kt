/*
 * Describes one row of the Room table contents, keyed by contentId, and is Parcelable so it can be
 * put into Intents or Bundles. When Gson is set to excludeFieldsWithoutExposeAnnotation, only the
 * @Expose fields are serialized, so contentAVChanged, ContentDownloadState and
 * ContentVidPlayResumePos stay local to the database.
 */
package com.melmelin.allernlearning.databases.product.entity

import android.os.Parcelable
import androidx.room.Entity
import com.google.gson.annotations.Expose
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(tableName = "contents", primaryKeys = ["contentId"])
data class ContentDetails(
    var contentAVChanged: Int,
    @Expose var contentCode: String,
    @Expose var contentDescription: String,
    @Expose var contentDisplayName: String,
    var ContentDownloadState: Int,
    @Expose var contentHTML: String,
    @Expose var contentId: Int,
    @Expose var contentName: String,
    @Expose var contentProperty: String,
    @Expose var contentStatus: Int,
    @Expose var contentTest: String,
    @Expose var contentTotalRating: String,
    @Expose var contentTypeCode: String,
    var ContentVidPlayResumePos: Int,
    @Expose var ContentVidPlayResumeWindow: String,
    @Expose var courseId: String,
    @Expose var fileUrl: String,
    @Expose var imageUrl: String,
    @Expose var IsDeleted: String,
    @Expose var linkedLevelId: Int,
    @Expose var sequenceNo: Int
) : Parcelable
