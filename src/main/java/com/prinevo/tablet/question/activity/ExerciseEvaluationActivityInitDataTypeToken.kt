package com.prinevo.tablet.question.activity

import com.google.gson.reflect.TypeToken

//这种写法可以获取到Map<String,String>.class的type
class ExerciseEvaluationActivityInitDataTypeToken : TypeToken<Map<String, String>>()
