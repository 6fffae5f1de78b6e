/*
 * Hands out the app's repositories, one provider function per repository. Each function returns
 * the repository object named by its own return type, so repeated calls give back the same
 * instance instead of building a new one. Nothing is configured or cached here beyond that, so
 * Java and Kotlin callers get one place to fetch repositories.
 */
package com.cyvarix.taoliapp.di

import com.cyvarix.taoliapp.feat.domain.repository.BehaviorRepository
import com.cyvarix.taoliapp.feat.domain.repository.CourseRepository
import com.cyvarix.taoliapp.feat.domain.repository.FileRepository
import com.cyvarix.taoliapp.feat.domain.repository.MemberRepository
import com.cyvarix.taoliapp.feat.domain.repository.MessageRepository
import com.cyvarix.taoliapp.feat.domain.repository.PayRepository
import com.cyvarix.taoliapp.feat.domain.repository.PracticeRepository
import com.cyvarix.taoliapp.feat.domain.repository.RoadmapRepository
import com.cyvarix.taoliapp.feat.domain.repository.VideoRepository

import kotlin.jvm.JvmStatic

/**
 * @title 依赖注入
 */
object RepoModule {

    @JvmStatic
    fun provideBehavior(): BehaviorRepository {
        return BehaviorRepository
    }

    @JvmStatic
    fun provideMember(): MemberRepository {
        return MemberRepository
    }

    @JvmStatic
    fun provideMessage(): MessageRepository {
        return MessageRepository
    }

    @JvmStatic
    fun provideCourse(): CourseRepository {
        return CourseRepository
    }

    @JvmStatic
    fun provideVideo(): VideoRepository {
        return VideoRepository
    }

    @JvmStatic
    fun providePay(): PayRepository {
        return PayRepository
    }

    @JvmStatic
    fun provideFile(): FileRepository {
        return FileRepository
    }

    @JvmStatic
    fun provideRoadmap(): RoadmapRepository {
        return RoadmapRepository
    }

    @JvmStatic
    fun providePractice(): PracticeRepository {
        return PracticeRepository
    }
}
