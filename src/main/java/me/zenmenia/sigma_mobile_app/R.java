package me.zenmenia.sigma_mobile_app;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int black = 0x7f050021;

    public static int ic_launcher_background = 0x7f050060;

    public static int purple_200 = 0x7f0503a4;

    public static int purple_500 = 0x7f0503a5;

    public static int purple_700 = 0x7f0503a6;

    public static int teal_200 = 0x7f0503b3;

    public static int teal_700 = 0x7f0503b4;

    public static int white = 0x7f0503b9;
  }

  public static final class drawable {
    private drawable() {}

    public static int ic_launcher_background = 0x7f070092;

    public static int ic_launcher_foreground = 0x7f070093;

    public static int ic_nav_attendance = 0x7f0700a1;

    public static int ic_nav_grades = 0x7f0700a0;

    public static int ic_nav_profile = 0x7f0700a2;

    public static int ic_sigma_mark = 0x7f07009d;

    public static int sigma_app = 0x7f0700e7;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 0x7f0d0000;

    public static int ic_launcher_round = 0x7f0d0001;
  }

  public static final class plurals {
    private plurals() {}

    public static int grades_items_count = 0x7f0e0000;

    public static int grades_subject_count = 0x7f0e0001;
  }

  public static final class string {
    private string() {}

    public static int app_name = 0x7f0f001c;

    public static int grade_details_close = 0x7f0f0038;

    public static int grade_details_date = 0x7f0f0039;

    public static int grade_details_description = 0x7f0f003a;

    public static int grade_details_title = 0x7f0f003b;

    public static int grade_details_value = 0x7f0f003c;

    public static int grade_details_weight = 0x7f0f003d;

    public static int grades_chip_label = 0x7f0f003e;

    public static int grades_empty = 0x7f0f003f;

    public static int grades_retry = 0x7f0f0040;

    public static int grades_scale_label = 0x7f0f0041;

    public static int grades_subject_icon_cd = 0x7f0f0042;

    public static int grades_subjects_title = 0x7f0f0043;

    public static int grades_subtitle = 0x7f0f0044;

    public static int grades_title = 0x7f0f0045;

    public static int grades_weight_icon_cd = 0x7f0f0046;

    public static int grades_weighted_average = 0x7f0f0047;

    public static int landing_logo_cd = 0x7f0f004d;

    public static int landing_subtitle = 0x7f0f004e;

    public static int landing_title = 0x7f0f004f;

    public static int nav_attendance = 0x7f0f00f2;

    public static int nav_grades = 0x7f0f00f3;

    public static int nav_profile = 0x7f0f00f4;
  }

  public static final class style {
    private style() {}

    public static int Theme_Sigmamobileapp = 0x7f1002bd;
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules = 0x7f120000;

    public static int data_extraction_rules = 0x7f120001;
  }
}
