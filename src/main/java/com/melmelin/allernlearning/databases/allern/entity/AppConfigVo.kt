package com.melmelin.allernlearning.databases.allern.entity

import com.google.gson.annotations.Expose

//App config model
data class AppConfigVo(
    @Expose val configs: Configs
)
