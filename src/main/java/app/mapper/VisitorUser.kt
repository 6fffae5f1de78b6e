/*
 * Stands for a signed-out user as a UserEntity whose ids hold "-1" and whose names hold a fixed
 * marker; isVisitor detects it.
 */
package app.mapper

import com.cyvarix.taoliapp.feat.domain.entity.UserEntity

const val VISITOR_USER_ID = "-1"
const val VISITOR_NAME = "#visitor$"

fun createVisitorUser(): UserEntity {
    return UserEntity(
        userId = VISITOR_USER_ID,
        phone = VISITOR_USER_ID,
        username = VISITOR_NAME,
        nickname = VISITOR_NAME,
    )
}

fun isVisitor(user: UserEntity?): Boolean {
    // A null user counts as a visitor too.
    return user == null || user.userId == VISITOR_USER_ID
}
