/*
 * Maps Android layout resource ids and root-view tags to the generated binding classes for the
 * app's 26 layouts. A layout resource id is first turned into a local constant from 1 to 26
 * through INTERNAL_LAYOUT_ID_LOOKUP. The switch in getDataBinder then checks the root view's tag
 * against the one string expected for that layout and builds the matching binding. getLayoutId
 * goes the other way, from a tag string to a resource id, and convertBrIdToString turns the ids
 * declared in BR back into property names. collectDependencies supplies two further mappers from
 * library modules.
 */
package com.melmelin.allernlearning;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melmelin.allernlearning.databinding.ActivityBookRegisterIntroBindingImpl;
import com.melmelin.allernlearning.databinding.ActivityDashboardBindingImpl;
import com.melmelin.allernlearning.databinding.ActivityPdfViewBindingImpl;
import com.melmelin.allernlearning.databinding.ActivityWebViewBindingImpl;
import com.melmelin.allernlearning.databinding.ActivityYoutubePlayerBindingImpl;
import com.melmelin.allernlearning.databinding.BarcodeCaptureBindingImpl;
import com.melmelin.allernlearning.databinding.FragmentChangePasswordBindingImpl;
import com.melmelin.allernlearning.databinding.FragmentChapterSelectionBindingImpl;
import com.melmelin.allernlearning.databinding.FragmentContactUsBindingImpl;
import com.melmelin.allernlearning.databinding.FragmentContentSelectionBindingImpl;
import com.melmelin.allernlearning.databinding.FragmentDashBoardBindingImpl;
import com.melmelin.allernlearning.databinding.FragmentDownLoadVideoListBindingImpl;
import com.melmelin.allernlearning.databinding.FragmentFaqsBindingImpl;
import com.melmelin.allernlearning.databinding.FragmentForgotPasswordBindingImpl;
import com.melmelin.allernlearning.databinding.FragmentFreeCourseBindingImpl;
import com.melmelin.allernlearning.databinding.FragmentLoginBindingImpl;
import com.melmelin.allernlearning.databinding.FragmentProfileBindingImpl;
import com.melmelin.allernlearning.databinding.FragmentRegisterBindingImpl;
import com.melmelin.allernlearning.databinding.ItemLayoutBindingImpl;
import com.melmelin.allernlearning.databinding.ListItemCourseBindingImpl;
import com.melmelin.allernlearning.databinding.ListItemCourseLevel1BindingImpl;
import com.melmelin.allernlearning.databinding.ListItemCourseLevel2BindingImpl;
import com.melmelin.allernlearning.databinding.ListItemFreeCourseBindingImpl;
import com.melmelin.allernlearning.databinding.UserDownloadDeviceListBindingImpl;
import com.melmelin.allernlearning.databinding.UserProfileCourseBindingImpl;
import com.melmelin.allernlearning.databinding.VnotesIconContainerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each override answers only for this module's layouts and BR ids, and returns 0 or null for any
 * id or tag it does not know, so callers can tell "not mine" apart from a built binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout constants start at 1, not 0, because SparseIntArray.get returns 0 for a missing
   * key, so the value 0 has to mean "not one of this module's layouts".
   */
  private static final int LAYOUT_ACTIVITYBOOKREGISTERINTRO = 1;

  private static final int LAYOUT_ACTIVITYDASHBOARD = 2;

  private static final int LAYOUT_ACTIVITYPDFVIEW = 3;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 4;

  private static final int LAYOUT_ACTIVITYYOUTUBEPLAYER = 5;

  private static final int LAYOUT_BARCODECAPTURE = 6;

  private static final int LAYOUT_FRAGMENTCHANGEPASSWORD = 7;

  private static final int LAYOUT_FRAGMENTCHAPTERSELECTION = 8;

  private static final int LAYOUT_FRAGMENTCONTACTUS = 9;

  private static final int LAYOUT_FRAGMENTCONTENTSELECTION = 10;

  private static final int LAYOUT_FRAGMENTDASHBOARD = 11;

  private static final int LAYOUT_FRAGMENTDOWNLOADVIDEOLIST = 12;

  private static final int LAYOUT_FRAGMENTFAQS = 13;

  private static final int LAYOUT_FRAGMENTFORGOTPASSWORD = 14;

  private static final int LAYOUT_FRAGMENTFREECOURSE = 15;

  private static final int LAYOUT_FRAGMENTLOGIN = 16;

  private static final int LAYOUT_FRAGMENTPROFILE = 17;

  private static final int LAYOUT_FRAGMENTREGISTER = 18;

  private static final int LAYOUT_ITEMLAYOUT = 19;

  private static final int LAYOUT_LISTITEMCOURSE = 20;

  private static final int LAYOUT_LISTITEMCOURSELEVEL1 = 21;

  private static final int LAYOUT_LISTITEMCOURSELEVEL2 = 22;

  private static final int LAYOUT_LISTITEMFREECOURSE = 23;

  private static final int LAYOUT_USERDOWNLOADDEVICELIST = 24;

  private static final int LAYOUT_USERPROFILECOURSE = 25;

  private static final int LAYOUT_VNOTESICONCONTAINER = 26;

  /**
   * Keys are R.layout resource ids and values are the local constants above, so the switch can
   * branch on the small numbers 1 to 26; the initial capacity of 26 matches the number of entries
   * put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(26);

  static {
    // Filled once when the class is loaded. A layout left out of this block is unknown to both
    // getDataBinder overloads even if it has a case in the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmelin.allernlearning.R.layout.activity_book_register_intro, LAYOUT_ACTIVITYBOOKREGISTERINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmelin.allernlearning.R.layout.activity_dashboard, LAYOUT_ACTIVITYDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmelin.allernlearning.R.layout.activity_pdf_view, LAYOUT_ACTIVITYPDFVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmelin.allernlearning.R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmelin.allernlearning.R.layout.activity_youtube_player, LAYOUT_ACTIVITYYOUTUBEPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmelin.allernlearning.R.layout.barcode_capture, LAYOUT_BARCODECAPTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmelin.allernlearning.R.layout.fragment_change_password, LAYOUT_FRAGMENTCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmelin.allernlearning.R.layout.fragment_chapter_selection, LAYOUT_FRAGMENTCHAPTERSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmelin.allernlearning.R.layout.fragment_contact_us, LAYOUT_FRAGMENTCONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmelin.allernlearning.R.layout.fragment_content_selection, LAYOUT_FRAGMENTCONTENTSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmelin.allernlearning.R.layout.fragment_dash_board, LAYOUT_FRAGMENTDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmelin.allernlearning.R.layout.fragment_down_load_video_list, LAYOUT_FRAGMENTDOWNLOADVIDEOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmelin.allernlearning.R.layout.fragment_faqs, LAYOUT_FRAGMENTFAQS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmelin.allernlearning.R.layout.fragment_forgot_password, LAYOUT_FRAGMENTFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmelin.allernlearning.R.layout.fragment_free_course, LAYOUT_FRAGMENTFREECOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmelin.allernlearning.R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmelin.allernlearning.R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmelin.allernlearning.R.layout.fragment_register, LAYOUT_FRAGMENTREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmelin.allernlearning.R.layout.item_layout, LAYOUT_ITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmelin.allernlearning.R.layout.list_item_course, LAYOUT_LISTITEMCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmelin.allernlearning.R.layout.list_item_course_level1, LAYOUT_LISTITEMCOURSELEVEL1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmelin.allernlearning.R.layout.list_item_course_level2, LAYOUT_LISTITEMCOURSELEVEL2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmelin.allernlearning.R.layout.list_item_free_course, LAYOUT_LISTITEMFREECOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmelin.allernlearning.R.layout.user_download_device_list, LAYOUT_USERDOWNLOADDEVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmelin.allernlearning.R.layout.user_profile_course, LAYOUT_USERPROFILECOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melmelin.allernlearning.R.layout.vnotes_icon_container, LAYOUT_VNOTESICONCONTAINER);
  }

  /**
   * Builds the binding for a layout with a single root view. It maps the resource id to a local
   * constant, requires a tag on the root view, and returns a new binding only when the tag equals
   * that layout's expected string. For example, R.layout.fragment_login maps to 16, and a root
   * tagged "layout/fragment_login_0" yields a FragmentLoginBindingImpl, while any other tag
   * throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown resource id gives 0 here, which skips the whole block and ends in the null return
    // at the bottom.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to belong to this module, so an untagged
      // view of an unrelated layout still gets null rather than an exception.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root carries no tag cannot be matched to a binding, so this fails
        // loudly instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string, ending in "_0". Any other value, including a tag
      // that is not a String, throws IllegalArgumentException with the layout name and the tag
      // received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBOOKREGISTERINTRO: {
          // equals is called on the literal, so a tag of any type is compared without a cast and a
          // non-matching tag simply falls through to the throw.
          if ("layout/activity_book_register_intro_0".equals(tag)) {
            return new ActivityBookRegisterIntroBindingImpl(component, view);
          }
          // This throw is reached, rather than the null return, whenever the layout id is known
          // but the tag differs, which tells the caller the view and layout id disagree.
          throw new IllegalArgumentException("The tag for activity_book_register_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDASHBOARD: {
          if ("layout/activity_dashboard_0".equals(tag)) {
            return new ActivityDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPDFVIEW: {
          if ("layout/activity_pdf_view_0".equals(tag)) {
            return new ActivityPdfViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pdf_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYYOUTUBEPLAYER: {
          if ("layout/activity_youtube_player_0".equals(tag)) {
            return new ActivityYoutubePlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_youtube_player is invalid. Received: " + tag);
        }
        case  LAYOUT_BARCODECAPTURE: {
          if ("layout/barcode_capture_0".equals(tag)) {
            return new BarcodeCaptureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for barcode_capture is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGEPASSWORD: {
          if ("layout/fragment_change_password_0".equals(tag)) {
            return new FragmentChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHAPTERSELECTION: {
          if ("layout/fragment_chapter_selection_0".equals(tag)) {
            return new FragmentChapterSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chapter_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTACTUS: {
          if ("layout/fragment_contact_us_0".equals(tag)) {
            return new FragmentContactUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contact_us is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTENTSELECTION: {
          if ("layout/fragment_content_selection_0".equals(tag)) {
            return new FragmentContentSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_content_selection is invalid. Received: " + tag);
        }
        // The resource and tag use "dash_board" while the constant is LAYOUT_FRAGMENTDASHBOARD;
        // the tag string here must stay equal to the matching key in InnerLayoutIdLookup.
        case  LAYOUT_FRAGMENTDASHBOARD: {
          if ("layout/fragment_dash_board_0".equals(tag)) {
            return new FragmentDashBoardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dash_board is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOWNLOADVIDEOLIST: {
          if ("layout/fragment_down_load_video_list_0".equals(tag)) {
            return new FragmentDownLoadVideoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_down_load_video_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAQS: {
          if ("layout/fragment_faqs_0".equals(tag)) {
            return new FragmentFaqsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_faqs is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORGOTPASSWORD: {
          if ("layout/fragment_forgot_password_0".equals(tag)) {
            return new FragmentForgotPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forgot_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFREECOURSE: {
          if ("layout/fragment_free_course_0".equals(tag)) {
            return new FragmentFreeCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_free_course is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTER: {
          if ("layout/fragment_register_0".equals(tag)) {
            return new FragmentRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
        }
        // Each remaining case follows the same pattern: one expected tag, one binding class, and a
        // throw on mismatch.
        case  LAYOUT_ITEMLAYOUT: {
          if ("layout/item_layout_0".equals(tag)) {
            return new ItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCOURSE: {
          if ("layout/list_item_course_0".equals(tag)) {
            return new ListItemCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_course is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCOURSELEVEL1: {
          if ("layout/list_item_course_level1_0".equals(tag)) {
            return new ListItemCourseLevel1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_course_level1 is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCOURSELEVEL2: {
          if ("layout/list_item_course_level2_0".equals(tag)) {
            return new ListItemCourseLevel2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_course_level2 is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMFREECOURSE: {
          if ("layout/list_item_free_course_0".equals(tag)) {
            return new ListItemFreeCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_free_course is invalid. Received: " + tag);
        }
        case  LAYOUT_USERDOWNLOADDEVICELIST: {
          if ("layout/user_download_device_list_0".equals(tag)) {
            return new UserDownloadDeviceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_download_device_list is invalid. Received: " + tag);
        }
        case  LAYOUT_USERPROFILECOURSE: {
          if ("layout/user_profile_course_0".equals(tag)) {
            return new UserProfileCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_profile_course is invalid. Received: " + tag);
        }
        // Last of the 26 cases. Adding a layout needs a new constant, an entry in
        // INTERNAL_LAYOUT_ID_LOOKUP, a key in InnerLayoutIdLookup and a case here; if any one is
        // missing, the layout is treated as unknown or its tag is rejected.
        case  LAYOUT_VNOTESICONCONTAINER: {
          if ("layout/vnotes_icon_container_0".equals(tag)) {
            return new VnotesIconContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vnotes_icon_container is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for resource ids outside this module's 26 layouts, because every known id
    // either returns a binding or throws in its case above.
    return null;
  }

  /**
   * Handles layouts whose binding spans several root views. A null or empty array returns null
   * before any lookup.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view overload: an unknown id gives 0 and leads straight to
    // the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read and checked for null; the other views in the array are
      // not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // None of this module's layouts has a case here, so a known layout whose first view is
      // tagged still ends in the null return below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root-view tag to an R.layout id. Both a null tag and a tag not in
   * InnerLayoutIdLookup give 0. For example, "layout/fragment_faqs_0" gives
   * R.layout.fragment_faqs, while "layout/fragment_faqs_1" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning before the map is touched also means the InnerLayoutIdLookup table is not built
    // for a null tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for a missing key, so the null check guards the unboxing to int
    // that the return type requires.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name for a BR id; for example, 3 gives "delete_clickListener" and 7 gives
   * "level3levelData". SparseArray.get returns null for any id outside 0 to 8.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Builds a new two-element list on every call, holding one mapper for the base adapters library
   * module and one for the exoplayer2 module.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.google.android.exoplayer2.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder, so the name table is built on the first call to convertBrIdToString rather
   * than when the outer class loads. Its nine entries must match BR index for index; a BR constant
   * added without an entry here converts to null.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "clickListener");
      sKeys.put(2, "course");
      sKeys.put(3, "delete_clickListener");
      sKeys.put(4, "level2_clickListener");
      sKeys.put(5, "level2_levelData");
      sKeys.put(6, "level3_clickListener");
      sKeys.put(7, "level3levelData");
      sKeys.put(8, "levelData");
    }
  }

  /**
   * A nested holder, built on the first getLayoutId call with a non-null tag. Every key is the
   * exact tag that the matching getDataBinder case accepts, so a tag that getLayoutId resolves is
   * also one that getDataBinder builds a binding for.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(26);

    static {
      // Each entry maps a root-view tag string to its R.layout id, the reverse of the tag check in
      // the matching switch case; a typo in either place makes the two directions disagree for
      // that layout.
      sKeys.put("layout/activity_book_register_intro_0", com.melmelin.allernlearning.R.layout.activity_book_register_intro);
      sKeys.put("layout/activity_dashboard_0", com.melmelin.allernlearning.R.layout.activity_dashboard);
      sKeys.put("layout/activity_pdf_view_0", com.melmelin.allernlearning.R.layout.activity_pdf_view);
      sKeys.put("layout/activity_web_view_0", com.melmelin.allernlearning.R.layout.activity_web_view);
      sKeys.put("layout/activity_youtube_player_0", com.melmelin.allernlearning.R.layout.activity_youtube_player);
      sKeys.put("layout/barcode_capture_0", com.melmelin.allernlearning.R.layout.barcode_capture);
      sKeys.put("layout/fragment_change_password_0", com.melmelin.allernlearning.R.layout.fragment_change_password);
      sKeys.put("layout/fragment_chapter_selection_0", com.melmelin.allernlearning.R.layout.fragment_chapter_selection);
      sKeys.put("layout/fragment_contact_us_0", com.melmelin.allernlearning.R.layout.fragment_contact_us);
      sKeys.put("layout/fragment_content_selection_0", com.melmelin.allernlearning.R.layout.fragment_content_selection);
      sKeys.put("layout/fragment_dash_board_0", com.melmelin.allernlearning.R.layout.fragment_dash_board);
      sKeys.put("layout/fragment_down_load_video_list_0", com.melmelin.allernlearning.R.layout.fragment_down_load_video_list);
      sKeys.put("layout/fragment_faqs_0", com.melmelin.allernlearning.R.layout.fragment_faqs);
      sKeys.put("layout/fragment_forgot_password_0", com.melmelin.allernlearning.R.layout.fragment_forgot_password);
      sKeys.put("layout/fragment_free_course_0", com.melmelin.allernlearning.R.layout.fragment_free_course);
      sKeys.put("layout/fragment_login_0", com.melmelin.allernlearning.R.layout.fragment_login);
      sKeys.put("layout/fragment_profile_0", com.melmelin.allernlearning.R.layout.fragment_profile);
      sKeys.put("layout/fragment_register_0", com.melmelin.allernlearning.R.layout.fragment_register);
      sKeys.put("layout/item_layout_0", com.melmelin.allernlearning.R.layout.item_layout);
      sKeys.put("layout/list_item_course_0", com.melmelin.allernlearning.R.layout.list_item_course);
      sKeys.put("layout/list_item_course_level1_0", com.melmelin.allernlearning.R.layout.list_item_course_level1);
      sKeys.put("layout/list_item_course_level2_0", com.melmelin.allernlearning.R.layout.list_item_course_level2);
      sKeys.put("layout/list_item_free_course_0", com.melmelin.allernlearning.R.layout.list_item_free_course);
      sKeys.put("layout/user_download_device_list_0", com.melmelin.allernlearning.R.layout.user_download_device_list);
      sKeys.put("layout/user_profile_course_0", com.melmelin.allernlearning.R.layout.user_profile_course);
      sKeys.put("layout/vnotes_icon_container_0", com.melmelin.allernlearning.R.layout.vnotes_icon_container);
    }
  }
}
