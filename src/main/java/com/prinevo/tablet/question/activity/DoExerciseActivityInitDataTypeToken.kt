package com.prinevo.tablet.question.activity

import com.google.gson.reflect.TypeToken

//这种写法可以获取到Map<String,Any>.class的type
class DoExerciseActivityInitDataTypeToken : TypeToken<Map<String, Any>>()
