package com.common.base.util.analyse;

/**
 * 模块名称定义
 */
public interface ModuleName {
    // 用户主页
    String userHomepage = "USER_HOMEPAGE";
    // 用户患者信息
    String userPatientInfo = "USER_PATIENT_INFO";
    // 健康问诊详情页面
    String healthyInquireDetail = "HEALTHY_INQUIRE_DETAIL";
    // 检验因子页面
    String inspectionFactor = "INSPECTION_FACTOR";
    // Msl负责人工作台
    String mslLeaderWorkbench = "MSL_LEADER_WORKBENCH";
    // 我的sml
    String mySml = "MY_SML";
    // 运维中心-msl工作
    String operatorCenterMslWork = "OPERATOR_CENTER_MSL_WORK";
    // MEC详情
    String mecDetail = "MEC_DETAIL";
    // 消息中心
    String messageCenter = "MESSAGE_CENTER";
    // 病例库
    String caseStore = "CASE_STORE";
}
