/*
 * Groups shared settings as constants in the companion object of an interface, read as
 * Constants.NAME, plus an enum of video playback speeds.
 */
package com.melmelin.allernlearning.utils

interface Constants {

    companion object{
        const val COURSECHANGE_CLICK_REQUSTCODE = 1000

        const val TESTING_NETWORK_DELAY = 0L // fake network delay for testing
        const val TESTING_CACHE_DELAY = 0L // fake cache delay for testing
        const val NETWORK_TIMEOUT = 12000L

        /**
         * Three distinct download states, kept as plain ints.
         */
        const val DOWNLOAD_STATUS_STOPPED=0
        const val DOWNLOAD_STATUS_STARTED=1
        const val DOWNLOAD_STATUS_COMPLETED=2

        const val APP_DEBUG_FLAG=false //set this to false in prodcuction

    }



    /**
     * Each constant overrides toString, so string templates give 1, 1.25 or 1.5 rather than the
     * constant's name.
     */
    enum class VIDEOSPEED{
        DEFAULT {
            override fun toString(): String {
                return "1"
            }
        },
        MEDIUM {
            override fun toString(): String {
                return "1.25"
            }
        },
        FAST {
            override fun toString(): String {
                return "1.5"
            }
        }
    }

}
