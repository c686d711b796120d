/*
 * Groups the course contents and levels that a course response lists under addUpd.
 */
package com.melmelin.allernlearning.api.network_responses

import com.google.gson.annotations.Expose
import com.melmelin.allernlearning.databases.product.entity.ContentDetails
import com.melmelin.allernlearning.databases.product.entity.LevelDetails

data class AddUpd(@Expose val courseContents: List<ContentDetails>,
                  @Expose val courseLevels: List<LevelDetails>) {
}
