package com.cyvarix.taoliapp.practice
