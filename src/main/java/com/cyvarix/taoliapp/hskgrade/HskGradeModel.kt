/*
 * Holds one HSK grade record as flat string fields, each defaulting to an empty string so a record
 * can be built with no arguments and filled in later through the var properties. Validity depends
 * only on two of those fields.
 */
package com.cyvarix.taoliapp.hskgrade

import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * Because this is a data class, equality, hashCode and copy cover every constructor field listed
 * here.
 */
data class HskGradeModel(
    var id: String = "",
    var paperName: String = "",                 //试卷名称
    var admissionCardNo: String = "",           //准考证号
    var certificateLevel: String = "",         //证书等级
    var certificateName: String = "",          //证书名称
    var certificateNo: String = "",            //证书编号
    var chineseName: String = "",               //中文姓名
    var detailedScores: String = "",        //成绩详情
    var documentName: String = "",               //证件名称
    var documentNo: String = "",                 //证件号码
    var documentType: String = "",               //证件类型
    var examSubject: String = "",                //考试科目
    var examTime: String = "",                   //考试时间
    var gender: String = "",                     //性别
    var nationality: String = "",          //国籍
    var qualificationStatus: String = "",       //资格状态
    var registrationRemarks: String = "",         //报名备注
    var scoreLevel: String = "",            //成绩等级
    var testSiteCode: String = "",               //考点代码
    var testSiteName: String = "",               //考点名称
    var totalScore: String = "",                 //总分
) : IProguard {

    /**
     * Both fields must be non-empty, so a record with admissionCardNo "A1" but an empty
     * certificateName is invalid. Whitespace-only values still count as non-empty.
     */
    val isValid get() = admissionCardNo.isNotEmpty() && certificateName.isNotEmpty()

}
