package com.prinevo.tablet.mine;

public final class R {
    private R() {
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int bg_class_course_classify = 2131230853;
        public static final int bg_diss = 2131230863;
        public static final int bg_invoice = 2131230879;
        public static final int bg_invoice_border = 2131230880;
        public static final int bg_qt_learn = 2131230898;
        public static final int bg_rounded_corner_white = 2131230904;
        public static final int bg_rounded_top = 2131230905;
        public static final int bg_search = 2131230906;
        public static final int bg_study = 2131230916;
        public static final int bg_yes = 2131230922;
        public static final int ic_study_center_head = 2131231296;
    }

    public static final class id {
        private id() {
        }

        public static final int mine = 2131362716;
        public static final int cl = 2131362073;
        public static final int slParent = 2131363476;

        public static final int tvName = 2131363740;
        public static final int llChapterParent = 2131362532;
        public static final int rvList = 2131363404;
        public static final int tvTitle = 2131363801;
        public static final int btnInvoice = 2131362003;
        public static final int llSection = 2131362574;
        public static final int tvClassNameForCover = 2131363683;
        public static final int etSearch = 2131362233;
        public static final int mbFeedBack = 2131362667;
        public static final int tvDuration = 2131363712;
        public static final int tv2 = 2131363652;
        public static final int tvCourseName = 2131363694;
        public static final int classCourseListFragment = 2131362084;
        public static final int tvCount = 2131363692;
        public static final int rvSection = 2131363417;
        public static final int tvChapterName = 2131363679;
        public static final int tvPhone = 2131363753;
        public static final int tvCourseNameForCover = 2131363695;
        public static final int iv_image = 2131362452;
        public static final int llCourseImgInfo = 2131362539;
        public static final int llCourseDes = 2131362538;
        public static final int llChangeNickName = 2131362527;
        public static final int topLine = 2131363631;
        public static final int tvToSetting = 2131363806;
        public static final int clContinueToSee = 2131362078;
        public static final int refresh = 2131363346;
        public static final int ll2 = 2131362505;
        public static final int llSectionParent = 2131362575;
        public static final int tvTeacherDes = 2131363797;
        public static final int nsParent = 2131362855;
        public static final int mbContract = 2131362660;
        public static final int tvLearningTime = 2131363728;
        public static final int ivCourseCover = 2131362414;
        public static final int tvWatchDes = 2131363822;
        public static final int rvClassCourse = 2131363385;
        public static final int ivBg = 2131362410;
        public static final int etChangePwd = 2131362225;
        public static final int view1 = 2131363916;
        public static final int llChangeHeadImg = 2131362524;
        public static final int guideline1 = 2131362347;
        public static final int head_iv = 2131362354;
        public static final int tvProgress = 2131363764;
        public static final int llTeacherDes = 2131362585;
        public static final int tvToday = 2131363807;
        public static final int btnBuy = 2131361995;
        public static final int etChangeRealName = 2131362226;
        public static final int ll_value = 2131362598;
        public static final int tag2 = 2131363564;
        public static final int flCover = 2131362309;
        public static final int llServer = 2131362576;
        public static final int llExportParent = 2131362548;
        public static final int tv_revoke = 2131363864;
        public static final int clLearnCenter = 2131362080;
        public static final int mbHandouts = 2131362668;
        public static final int tvAppRegistrationNumberDes = 2131363663;
        public static final int tvPersonalInformationProtectionSettings = 2131363752;
        public static final int mbCourse = 2131362661;
        public static final int tvBasicInformation = 2131363667;
        public static final int mbDownLoadList = 2131362664;
        public static final int mbCheckUpdate = 2131362656;
        public static final int etChangeBirthday = 2131362220;
        public static final int ivClassCover = 2131362411;
        public static final int mbClockIn = 2131362657;
        public static final int ivCover = 2131362416;
        public static final int tvClassName = 2131363682;
        public static final int RG_invoices = 2131361815;
        public static final int scrollView = 2131363438;
        public static final int rvCourseChapter = 2131363391;
        public static final int ivCourseInfo = 2131362415;
        public static final int rvVideo = 2131363424;
        public static final int etCompanyName = 2131362228;
        public static final int tvSectionCount = 2131363777;
        public static final int myCourseFragment = 2131362826;
        public static final int protocolFragment = 2131363302;
        public static final int llChangePwd = 2131362528;
        public static final int llCourseParent = 2131362540;
        public static final int ll_item = 2131362591;
        public static final int tv_order_value = 2131363853;
        public static final int tv1 = 2131363651;
        public static final int mbMyLike = 2131362673;
        public static final int myLikeVideoFragment = 2131362827;
        public static final int rvCompany = 2131363387;
        public static final int tv_view_invoice = 2131363876;
        public static final int tabLayout = 2131363559;
        public static final int tv_shi = 2131363868;
        public static final int tv_yes = 2131363877;
        public static final int cy_head = 2131362143;
        public static final int mbLocalVideo = 2131362670;
        public static final int tv3 = 2131363653;
        public static final int llHandoutsParent = 2131362549;
        public static final int mbSpecial = 2131362686;
        public static final int rv = 2131363377;
        public static final int tv_left = 2131363846;
        public static final int mbYhxy = 2131362690;
        public static final int etChangeGender = 2131362222;
        public static final int tvPlayState = 2131363757;
        public static final int tv_stuts = 2131363871;
        public static final int tv_invoiceType = 2131363845;
        public static final int contractFragment = 2131362107;
        public static final int mbLoginOut = 2131362672;
        public static final int tv_diss = 2131363835;
        public static final int tvDelete = 2131363706;
        public static final int tv_name = 2131363849;
        public static final int tvSeeMoreHandouts = 2131363781;
        public static final int rvContract = 2131363389;
        public static final int tvSee = 2131363779;
        public static final int mineDefaultFragment = 2131362717;
        public static final int tv_invoicePayTaxesNumber = 2131363842;
        public static final int llUnsubscribe = 2131362587;
        public static final int rvLocalVideo = 2131363407;
        public static final int ivClosePopup = 2131362412;
        public static final int mbSetting = 2131362683;
        public static final int tag1 = 2131363563;
        public static final int et_start = 2131362237;
        public static final int etChangeCompanyName = 2131362221;
        public static final int llChangeGender = 2131362523;
        public static final int tvPersonalInformationList = 2131363751;
        public static final int videoView = 2131363896;
        public static final int ll_content = 2131362589;
        public static final int tv_status = 2131363870;
        public static final int guideline2 = 2131362348;
        public static final int downLoadListFragment = 2131362174;
        public static final int tvCompanyName = 2131363687;
        public static final int settingFragment = 2131363461;
        public static final int courseFragmentContainerView = 2131362125;
        public static final int tvAppName = 2131363662;
        public static final int bottomLine = 2131361979;
        public static final int ll1 = 2131362504;
        public static final int handoutsFragment = 2131362351;
        public static final int rvDownLoadList = 2131363392;
        public static final int llParent = 2131362560;
        public static final int rvClassify = 2131363386;
        public static final int titleBar_Light = 2131363611;
        public static final int tvClassifyName = 2131363684;
        public static final int et_number = 2131362235;
        public static final int fragmentContainer = 2131362320;
        public static final int rvHandouts = 2131363398;
        public static final int tvSectionName = 2131363778;
        public static final int tvTotal = 2131363810;
        public static final int mbYszc = 2131362691;
        public static final int emptyFragment = 2131362208;
        public static final int tv_order = 2131363852;
        public static final int rvCourse = 2131363390;
        public static final int titleBar = 2131363610;
        public static final int learnCenterFragment = 2131362474;
        public static final int tvPreview = 2131363760;
        public static final int tvExport = 2131363718;
        public static final int tvDes = 2131363707;
        public static final int llContinueToSee = 2131362537;
        public static final int tv_addtime = 2131363824;
        public static final int tvNickName = 2131363741;
        public static final int mbAboutUs = 2131362650;
        public static final int ivHeadImg = 2131362427;
        public static final int mine_nav = 2131362718;
        public static final int rvHandoutsList = 2131363400;
        public static final int tvContinue = 2131363690;
        public static final int llChangeCompanyName = 2131362521;
        public static final int pager = 2131362889;
        public static final int mbSingle = 2131362685;
        public static final int newClassCourseListFragment = 2131362842;
        public static final int rvHandoutsItem = 2131363399;
        public static final int tvFunTitle = 2131363723;
        public static final int llChangeBirthday = 2131362520;
        public static final int radioButton1 = 2131363331;
        public static final int etChangeAddress = 2131362219;
        public static final int tv_invoicePrice = 2131363843;
        public static final int etChangeMobile = 2131362223;
        public static final int handoutsFragmentContainerView = 2131362352;
        public static final int class_course_list_nav = 2131362085;
        public static final int llChangeRealName = 2131362529;
        public static final int tv_modify = 2131363848;
        public static final int ivFirstImg = 2131362423;
        public static final int radioButton2 = 2131363332;
        public static final int Rl_order = 2131361816;
        public static final int aboutUsFragment = 2131361827;
        public static final int action_emptyFragment_to_classCourseListFragment = 2131361879;
        public static final int action_emptyFragment_to_newClassCourseListFragment = 2131361884;
        public static final int action_mineDefaultFragment_to_aboutUsFragment = 2131361889;
        public static final int action_mineDefaultFragment_to_contractFragment = 2131361890;
        public static final int action_mineDefaultFragment_to_downLoadListFragment = 2131361891;
        public static final int action_mineDefaultFragment_to_handoutsFragment = 2131361892;
        public static final int action_mineDefaultFragment_to_learnCenterFragment = 2131361893;
        public static final int action_mineDefaultFragment_to_localVideoFragment = 2131361894;
        public static final int action_mineDefaultFragment_to_myCourseFragment = 2131361895;
        public static final int action_mineDefaultFragment_to_myLikeVideoFragment = 2131361896;
        public static final int action_mineDefaultFragment_to_protocolFragment = 2131361897;
        public static final int action_mineDefaultFragment_to_settingFragment = 2131361898;
        public static final int cv1 = 2131362141;
        public static final int etChangeNickName = 2131362224;
        public static final int fragmentContainerView = 2131362321;
        public static final int ivLogo = 2131362434;
        public static final int llChangeAddress = 2131362519;
        public static final int llChangeMobile = 2131362526;
        public static final int localVideoFragment = 2131362614;
        public static final int mbExam = 2131362666;
        public static final int titleBar_Night = 2131363612;
        public static final int tvCourseDes = 2131363693;
        public static final int tvFooterHint = 2131363720;
        public static final int tvIndicator = 2131363725;
        public static final int tvIsAudition = 2131363726;
        public static final int tvLikeCount = 2131363729;
        public static final int tvRule = 2131363774;
        public static final int tvThirdPartyShareList = 2131363799;
        public static final int tvToSee = 2131363805;
        public static final int tvVersion = 2131363819;
        public static final int tv_invoiceRise = 2131363844;
    }

    public static final class layout {
        private layout() {
        }

        public static final int popup_order_popup = 2131558889;
        public static final int fragment_download_list = 2131558544;
        public static final int item_invoice = 2131558621;
        public static final int item_cache_course = 2131558583;
        public static final int activity_personal_information_protection_settings = 2131558473;
        public static final int item_course_chapter = 2131558592;
        public static final int layout_title_bar_mine = 2131558665;
        public static final int item_course_section = 2131558597;
        public static final int fragment_about_us = 2131558529;
        public static final int fragment_new_course_handouts = 2131558558;
        public static final int fragment_class_course_des = 2131558534;
        public static final int main_mine_layout = 2131558671;
        public static final int item_handout_list = 2131558615;
        public static final int item_see_more_handouts = 2131558645;
        public static final int activity_basic_information = 2131558453;
        public static final int fragment_contract = 2131558536;
        public static final int fragment_new_class_handouts = 2131558557;
        public static final int item_course_handouts = 2131558595;
        public static final int item_course_handouts_list = 2131558596;
        public static final int fragment_my_like_video = 2131558555;
        public static final int fragment_course_list = 2131558538;
        public static final int item_order_list = 2131558638;
        public static final int fragment_all_invoices = 2131558530;
        public static final int fragment_course_handouts = 2131558537;
        public static final int fragment_setting = 2131558572;
        public static final int item_company = 2131558588;
        public static final int fragment_class_course_list = 2131558535;
        public static final int fragment_mine = 2131558552;
        public static final int item_class_course_classify = 2131558587;
        public static final int fragment_local_video = 2131558551;
        public static final int item_course_class = 2131558593;
        public static final int qt_mine_layout = 2131558926;
        public static final int item_my_like_video = 2131558631;
        public static final int activity_class_course = 2131558454;
        public static final int fragment_my_course = 2131558554;
        public static final int item_handout_item = 2131558614;
        public static final int item_personal_information_protection_settings = 2131558639;
        public static final int item_local_video = 2131558627;
        public static final int item_course_footer = 2131558594;
        public static final int fragment_handouts = 2131558546;
        public static final int popup_change_company = 2131558881;
        public static final int item_basic_information = 2131558581;
        public static final int item_handout_child = 2131558613;
        public static final int item_course = 2131558591;
        public static final int popup_handouts_list = 2131558884;
        public static final int activity_personal_information_list = 2131558472;
        public static final int fragment_mine_default = 2131558553;
        public static final int activity_course = 2131558456;
        public static final int fragment_handouts_list = 2131558547;
        public static final int fragment_course_record = 2131558539;
        public static final int popup_invoices = 2131558885;
        public static final int item_contract = 2131558590;
        public static final int fragment_new_handouts_list = 2131558559;
        public static final int fragment_learn_center = 2131558549;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static final int ic_study_center_head = 2131755134;
    }

    public static final class navigation {
        private navigation() {
        }

        public static final int class_course_list_nav = 2131820544;
        public static final int mine_nav = 2131820545;
    }

}
