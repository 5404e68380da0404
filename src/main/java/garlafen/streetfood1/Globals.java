/*
 * Keeps app-wide state for the whole process in one Android Application object: dozens of lists of
 * string-keyed maps, plus loose String and Double values, that screens store through a setter and
 * read back later through the matching getter. onCreate saves the instance in a static field so
 * getInstance can reach it from code that has no Context. Getters return the stored list object
 * itself and setters replace the reference, so a caller that edits a returned list changes what
 * every later caller sees. Two getters, for offers and for restaurants by distance, sort their
 * list in place before returning it. getAppVersion reads the installed version number from
 * PackageManager.
 */
package garlafen.streetfood1;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

/**
 * Every field is package-private, so any class in this package can also read or write a field
 * directly and bypass its accessor. Several accessors read a field whose name differs from the
 * accessor's own name, so check the return statement before assuming which field is involved.
 */
public class Globals extends Application {

	/**
	 * Every list field starts as an empty list rather than null. A getter called before its setter
	 * returns that empty list. A setter given null stores null, and the next caller that iterates
	 * or sorts that list throws NullPointerException.
	 */
	ArrayList<HashMap<String,String>> blockarray= new ArrayList<HashMap<String,String>>();
	ArrayList<HashMap<String,String>> searchlist= new ArrayList<HashMap<String,String>>();
	ArrayList<HashMap<String, String>> allResturants1 = new ArrayList<HashMap<String, String>>();
	ArrayList<HashMap<String,String>> loginlist = new ArrayList<HashMap<String,String>>();
    ArrayList<HashMap<String,String>> resturantDeatail = new ArrayList<HashMap<String,String>>();
	ArrayList<HashMap<String, String>> categoryList = new ArrayList<HashMap<String, String>>();
	ArrayList<HashMap<String, String>> categoryList1 = new ArrayList<HashMap<String, String>>();
	ArrayList<HashMap<String, String>> dishList = new ArrayList<HashMap<String, String>>();
	ArrayList<HashMap<String, String>> newsList = new ArrayList<HashMap<String, String>>();
	ArrayList<HashMap<String, String>> tableList = new ArrayList<HashMap<String, String>>();
	ArrayList<HashMap<String, String>> allResturants = new ArrayList<HashMap<String, String>>();
	ArrayList<HashMap<String, String>> allTypes = new ArrayList<HashMap<String, String>>();
	ArrayList<HashMap<String, String>> galleryList = new ArrayList<HashMap<String, String>>();
	ArrayList<HashMap<String, String>> eventList = new ArrayList<HashMap<String, String>>();
    ArrayList<HashMap<String, String>> eventList4 = new ArrayList<HashMap<String, String>>();
	ArrayList<HashMap<String, String>> eventList1 = new ArrayList<HashMap<String, String>>();
    ArrayList<HashMap<String, String>> ELco = new ArrayList<HashMap<String, String>>();
    ArrayList<HashMap<String, String>> ELfo = new ArrayList<HashMap<String, String>>();
    ArrayList<HashMap<String, String>> ELos = new ArrayList<HashMap<String, String>>();
    ArrayList<HashMap<String, String>> ELfc = new ArrayList<HashMap<String, String>>();
    ArrayList<HashMap<String, String>> ELfco = new ArrayList<HashMap<String, String>>();
    ArrayList<HashMap<String, String>> ELfcs = new ArrayList<HashMap<String, String>>();
    ArrayList<HashMap<String, String>> EL = new ArrayList<HashMap<String, String>>();
    ArrayList<HashMap<String, String>> ELof = new ArrayList<HashMap<String, String>>();
    ArrayList<HashMap<String, String>> Total = new ArrayList<HashMap<String, String>>();
    ArrayList<HashMap<String, String>> Login = new ArrayList<HashMap<String, String>>();
    ArrayList<HashMap<String, String>> fav = new ArrayList<HashMap<String, String>>();
    ArrayList<HashMap<String, String>> favd = new ArrayList<HashMap<String, String>>();
    ArrayList<HashMap<String, String>> City = new ArrayList<HashMap<String, String>>();
    ArrayList<HashMap<String, String>> eventList2 = new ArrayList<HashMap<String, String>>();
    ArrayList<HashMap<String, String>> settings = new ArrayList<HashMap<String, String>>();
    ArrayList<HashMap<String, String>> pushsettings = new ArrayList<HashMap<String, String>>();
	ArrayList<HashMap<String, String>> eventList5 = new ArrayList<HashMap<String, String>>();
    ArrayList<HashMap<String, String>> eventListo = new ArrayList<HashMap<String, String>>();
    ArrayList<HashMap<String, String>> eventListos = new ArrayList<HashMap<String, String>>();
    ArrayList<HashMap<String, String>> eventListc = new ArrayList<HashMap<String, String>>();
    ArrayList<HashMap<String, String>> eventListfo = new ArrayList<HashMap<String, String>>();
    ArrayList<HashMap<String, String>> eventListfos = new ArrayList<HashMap<String, String>>();
    ArrayList<HashMap<String, String>> eventListtfo = new ArrayList<HashMap<String, String>>();
    ArrayList<HashMap<String, String>> eventListfcos = new ArrayList<HashMap<String, String>>();
    ArrayList<HashMap<String, String>> eventListf = new ArrayList<HashMap<String, String>>();
    ArrayList<HashMap<String, String>> eventListft = new ArrayList<HashMap<String, String>>();
    ArrayList<HashMap<String, String>> offerlist = new ArrayList<HashMap<String, String>>();
    ArrayList<HashMap<String, String>> allmarkers = new ArrayList<HashMap<String, String>>();
    ArrayList<HashMap<String, String>> placesList = new ArrayList<HashMap<String, String>>();
    ArrayList<HashMap<String, String>> booking_list = new ArrayList<HashMap<String, String>>();
    ArrayList<HashMap<String, String>> booking_list_user = new ArrayList<HashMap<String, String>>();
    ArrayList<HashMap<String, String>> searchResturant_list = new ArrayList<HashMap<String, String>>();
    ArrayList<HashMap<String, String>> Bokng_list = new ArrayList<HashMap<String, String>>();
    ArrayList<HashMap<String, String>> addBookingList = new ArrayList<>();
    ArrayList<HashMap<String, String>> RList = new ArrayList<HashMap<String, String>>();
    ArrayList<HashMap<String, String>> Eventcos = new ArrayList<HashMap<String, String>>();
    ArrayList<HashMap<String, String>> Eventco = new ArrayList<HashMap<String, String>>();
    ArrayList<HashMap<String, String>> Eventtos = new ArrayList<HashMap<String, String>>();
	/**
	 * Holds plain strings rather than maps, and only setResturantNameList and getResturantNameList
	 * touch it.
	 */
	ArrayList<String> restnameList = new ArrayList<>();

	String move;
	String type;
	/**
	 * Several accessors read fields whose names differ from their own. getDestinationadapter uses
	 * description, and getSourceadapter uses description2, not the sourceadapter field.
	 * get_S_Address and get_D_Address use addresspos and addresspos2, and get_fav uses type.
	 */
	String accesskey,status,exist,namee,resName,uid,_deviceid,description,description2,addresspos,addresspos2,active,active_menu,admin,login,image_url,distance;
	/**
	 * These are boxed Doubles, so they stay null until set, and their getters return null rather
	 * than 0.
	 */
	Double loclattitude,loclongitude,loclattitude2,loclongitude2;
	/**
	 * s_date, s_time, e_time and e_date back the reservation date, from-time, to-time and
	 * expiry-date accessors. tname, temailId, tphnno and timage back setName, setEmailId,
	 * setPhoneNo and setImage. This city is a single String, while the City list is a different
	 * field.
	 */
	String login_id,cat_id,provider_id,table,table_img,tphnno,temailId,timage,tname,people,admin_id,sourceadapter,s_date,s_time,e_time,e_date,c_id,bid,city,address,s_address,town,street,language,device_token;
	/**
	 * longi and lati are boxed here but exposed as primitive double by getLongitude and
	 * getLatitude, which changes how an unset value behaves.
	 */
	Double s_latitude,s_longitude,longi,lati;
	String iid;
    /**
     * Written only in onCreate and never cleared. Code that calls getInstance before Android has
     * run onCreate gets null.
     */
    private static Globals instance;
    String content;


	public static Globals getInstance() {
        return instance;
    }
	@Override
	public void onCreate() {
        super.onCreate();
        // super.onCreate runs first. The assignment then publishes this exact object, the one
        // Android created, so getInstance returns the same state that Context-based lookups reach.
        instance = this;
    }
	public String get_Language() {
		return language;
	}

	public void set_Language(String language) {
		this.language = language;
	}
	public String get_City() {
		return city;
	}

	public void set_City(String city) {
		this.city = city;
	}
	public String get_Distance() {
		return distance;
	}

	public void set_Distance(String distance) {
		this.distance = distance;
	}
	/**
	 * Returns loginlist, a different list from the Login field behind get_Login and set_Login.
	 * Data stored through one pair is not visible through the other.
	 */
	public ArrayList<HashMap<String, String>> get_LoginDetail() {
		return loginlist;
	}


	public void set_LoginDetail(ArrayList<HashMap<String, String>> loginlist) {
		this.loginlist = loginlist;
	}
    public ArrayList<HashMap<String, String>> getResturantDeatail() {
        return resturantDeatail;
    }

    public void setResturantDeatail(ArrayList<HashMap<String, String>> resturantDeatail) {
        this.resturantDeatail = resturantDeatail;
    }
	public ArrayList<HashMap<String, String>> get_CategoryList() {
		return categoryList;
	}


	public void set_CategoryList(ArrayList<HashMap<String, String>> categoryList) {
		this.categoryList = categoryList;
	}
	
	public ArrayList<HashMap<String, String>> get_CategoryList1() {
		return categoryList1;
	}


	public void set_CategoryList1(ArrayList<HashMap<String, String>> categoryList1) {
		this.categoryList1 = categoryList1;
	}
    /**
     * Reads and writes the EL field, not Total. get_Total and set_Total are a separate pair with
     * their own list.
     */
    public ArrayList<HashMap<String, String>> get_Totalarray() {
        return EL;
    }


    public void set_Totalarray(ArrayList<HashMap<String, String>> EL) {
        this.EL = EL;
    }
    public ArrayList<HashMap<String, String>> get_ELco() {
        return ELco;
    }


    public void set_ELco(ArrayList<HashMap<String, String>> ELco) {
        this.ELco = ELco;
    }
    public ArrayList<HashMap<String, String>> get_ELfo() {
        return ELfo;
    }

    public void set_ELfo(ArrayList<HashMap<String, String>> ELfo) {
        this.ELfo = ELfo;
    }
	public ArrayList<HashMap<String, String>> get_ELfco() {
		return ELfco;
	}

	public void set_ELfco(ArrayList<HashMap<String, String>> ELfco) {
		this.ELfco = ELfco;
	}
    public ArrayList<HashMap<String, String>> get_ELfc() {
        return ELfc;
    }

    public void set_ELfc(ArrayList<HashMap<String, String>> ELfc) {
        this.ELfc = ELfc;
    }
    public ArrayList<HashMap<String, String>> get_ELfcs() {
        return ELfcs;
    }

    public void set_ELfcs(ArrayList<HashMap<String, String>> ELfcs) {
        this.ELfcs = ELfcs;
    }
    public ArrayList<HashMap<String, String>> get_ELos() {
        return ELos;
    }

    public void set_ELos(ArrayList<HashMap<String, String>> ELos) {
        this.ELos = ELos;
    }
	/**
	 * Uses the Login list, kept apart from loginlist (get_LoginDetail) and from the login status
	 * String (get_LoginStatus).
	 */
	public ArrayList<HashMap<String, String>> get_Login() {
		return Login;
	}

	public void set_Login(ArrayList<HashMap<String, String>> Login) {
		this.Login = Login;
	}

    /**
     * The lowercase get_city and set_city work on the City list. get_City and set_City, with a
     * capital C, work on the single city String.
     */
    public ArrayList<HashMap<String, String>> get_city() {
        return City;
    }

    public void set_city(ArrayList<HashMap<String, String>> City) {
        this.City = City;
    }
	public void set_fav(String type) {
		this.type = type;
	}

	public String get_fav() {
		return type;
	}
	/**
	 * Reads favd. The fav list field has no accessor in this class, and get_fav returns a String.
	 */
	public ArrayList<HashMap<String, String>> get_favdta() {
		return favd;
	}

	public void set_favdta(ArrayList<HashMap<String, String>> favd) {
		this.favd = favd;
	}
    /**
     * Returns the Total list itself. The similarly named get_Totalarray returns EL instead.
     */
    public ArrayList<HashMap<String, String>> get_Total() {
        return Total;
    }


    public void set_Total(ArrayList<HashMap<String, String>> Total) {
        this.Total = Total;
    }
    /**
     * Backed by Eventcos. get_Totaleventos uses Eventtos and get_EventListco uses Eventco, so the
     * three event names map to three distinct lists.
     */
    public ArrayList<HashMap<String, String>> get_Totalevent() {
        return Eventcos;
    }


    public void set_Totalevent(ArrayList<HashMap<String, String>> Eventcos) {
        this.Eventcos = Eventcos;
    }
    /**
     * Returns Eventco, which is not the same as eventListc behind get_EventListc, despite the
     * close names.
     */
    public ArrayList<HashMap<String, String>> get_EventListco() {
        return Eventco;
    }

    public void set_EventListco(ArrayList<HashMap<String, String>> Eventco) {
        this.Eventco = Eventco;
    }
    public ArrayList<HashMap<String, String>> get_ELof() {
        return ELof;
    }

    public void set_ELof(ArrayList<HashMap<String, String>> ELof) {
        this.ELof = ELof;
    }

    /**
     * Backed by Eventtos, separate from Eventcos (get_Totalevent) and eventListos
     * (get_EventListos).
     */
    public ArrayList<HashMap<String, String>> get_Totaleventos() {
        return Eventtos;
    }


    public void set_Totaleventos(ArrayList<HashMap<String, String>> Eventtos) {
        this.Eventtos = Eventtos;
    }

    public ArrayList<HashMap<String, String>> get_DishList() {
		return dishList;
	}


	public void set_DishList(ArrayList<HashMap<String, String>> dishList) {
		this.dishList = dishList;
	}
	
	
	/**
	 * News items live in newsList and dishes in dishList, so this getter and get_DishList return
	 * different lists.
	 */
	public ArrayList<HashMap<String, String>> get_NewsList() {
		return newsList;
	}


	public void set_NewsList(ArrayList<HashMap<String, String>> newsList) {
		this.newsList = newsList;
	}
	
	
	
	
	public ArrayList<HashMap<String, String>> get_TableList() {
		return tableList;
	}


	public void set_TableList(ArrayList<HashMap<String, String>> tableList) {
		this.tableList = tableList;
	}
	/**
	 * Stores the login state as a String in the login field. It is unrelated to the Login list,
	 * and no value is checked or normalised.
	 */
	public void set_LoginStatus(String login) {
		this.login = login;
	}

	public String get_LoginStatus() {
		return login;
	}
	
	public void set_Login_id(String login_id) {
		this.login_id = login_id;
	}

	public String get_Login_id() {
		return login_id;
	}
	
	public void set_Category_id(String cat_id) {
		this.cat_id = cat_id;
	}

	public String get_Category_id() {
		return cat_id;
	}
	public void set_Active(String active) {
		this.active = active;
	}

	public String get_Active() {
		return active;
	}
	
	public void set_ActiveMenu(String active_menu) {
		this.active_menu = active_menu;
	}

	public String get_ActiveMenu() {
		return active_menu;
	}
	
	/**
	 * allResturants and allResturants1 are independent lists. setAllResturants1 further down fills
	 * the second one.
	 */
	public void setAllResturants(ArrayList<HashMap<String, String>> allResturants) {
		this.allResturants = allResturants;
	}
	
	
	public ArrayList<HashMap<String, String>> getAllResturants() {
		return allResturants;
	}
	
	public void setAdminStatus(String admin) {
		this.admin = admin;
	}

	public String getAdminStatus() {
		return admin;
	}
	public void set_AllTypes(ArrayList<HashMap<String, String>> allTypes) {
		this.allTypes = allTypes;
	}
	
	
	public ArrayList<HashMap<String, String>> get_AllTypes() {
		return allTypes;
	}
	public String get_Provider_id() {
		return provider_id;
	}

	public void set_Provider_id(String provider_id) {
		this.provider_id = provider_id;
	}
	
	
	
	public ArrayList<HashMap<String, String>> get_GalleryList() {
		return galleryList;
	}


	public void set_GalleryList(ArrayList<HashMap<String, String>> galleryList) {
		this.galleryList = galleryList;
	}
	
	
	public ArrayList<HashMap<String, String>> get_EventList() {
		return eventList;
	}


	public void set_EventList(ArrayList<HashMap<String, String>> eventList) {
		this.eventList = eventList;
	}
	
	
	public ArrayList<HashMap<String, String>> get_EventList1() {
		return eventList1;
	}


	public void set_EventList1(ArrayList<HashMap<String, String>> eventList1) {
		this.eventList1 = eventList1;
	}


    /**
     * set_EventList2 is declared further down, after the eventListft pair. Both methods use the
     * eventList2 field.
     */
    public ArrayList<HashMap<String, String>> get_EventList2() {
        return eventList2;
    }

    /**
     * Each event variant below, from o through ft, has its own field. The setter stores the
     * caller's list reference, so later edits to that list by the caller show through the getter.
     */
    public void set_EventListo(ArrayList<HashMap<String, String>> eventListo) {
        this.eventListo = eventListo;
    }
    public ArrayList<HashMap<String, String>> get_EventListo() {
        return eventListo;
    }
    public void set_EventListos(ArrayList<HashMap<String, String>> eventListos) {
        this.eventListos = eventListos;
    }
    public ArrayList<HashMap<String, String>> get_EventListos() {
        return eventListos;
    }
    public void set_EventListc(ArrayList<HashMap<String, String>> eventListc) {
        this.eventListc = eventListc;
    }

    public ArrayList<HashMap<String, String>> get_EventListc() {
        return eventListc;
    }
	public void set_EventListfos(ArrayList<HashMap<String, String>> eventListfos) {
		this.eventListfos = eventListfos;
	}

	public ArrayList<HashMap<String, String>> get_EventListfos() {
		return eventListfos;
	}
	public void set_EventListtfo(ArrayList<HashMap<String, String>> eventListtfo) {
		this.eventListtfo = eventListtfo;
	}

	public ArrayList<HashMap<String, String>> get_EventListtfo() {
		return eventListtfo;
	}
	public void set_EventListfcos(ArrayList<HashMap<String, String>> eventListfcos) {
		this.eventListfcos = eventListfcos;
	}

	public ArrayList<HashMap<String, String>> get_EventListfcos() {
		return eventListfcos;
	}
	public void set_EventListfo(ArrayList<HashMap<String, String>> eventListfo) {
		this.eventListfo = eventListfo;
	}

	public ArrayList<HashMap<String, String>> get_EventListfo() {
		return eventListfo;
	}
	public void set_EventListf(ArrayList<HashMap<String, String>> eventListf) {
		this.eventListf = eventListf;
	}

	public ArrayList<HashMap<String, String>> get_EventListf() {
		return eventListf;
	}
	public void set_EventListft(ArrayList<HashMap<String, String>> eventListft) {
		this.eventListft = eventListft;
	}

	public ArrayList<HashMap<String, String>> get_EventListft() {
		return eventListft;
	}

	public void set_EventList2(ArrayList<HashMap<String, String>> eventList2) {
		this.eventList2 = eventList2;
	}
    public ArrayList<HashMap<String, String>> get_Setting() {
        return settings;
    }


    public void set_Setting(ArrayList<HashMap<String, String>> settings) {
        this.settings = settings;
    }
    public ArrayList<HashMap<String, String>> get_pushSetting() {
        return pushsettings;
    }


    public void set_pushSetting(ArrayList<HashMap<String, String>> pushsettings) {
        this.pushsettings = pushsettings;
    }


    /**
     * eventList4 and eventList5 are both declared, but only eventList5 has accessors here.
     */
    public ArrayList<HashMap<String, String>> get_EventList5() {
        return eventList5;
    }


    public void set_EventList5(ArrayList<HashMap<String, String>> eventList5) {
        this.eventList5 = eventList5;
    }



	/**
	 * Sorts offerlist in place on every call by the "s_dt" value using String.compareTo. This
	 * compares text character by character, not as numbers, so "10" sorts before "9" because '1'
	 * is less than '9'. Every entry needs an "s_dt" key, since a null on either side throws
	 * NullPointerException. Collections.sort is stable, so entries with equal values keep their
	 * relative order. The list passed to set_Offerslist is the one reordered.
	 */
	public ArrayList<HashMap<String, String>> get_Offerslist() {
		Collections.sort(offerlist, new Comparator<HashMap<String, String>>() {

			public int compare(HashMap<String, String> o1,
							   HashMap<String, String> o2) {
				return o1.get("s_dt").compareTo(o2.get("s_dt"));

			}
		});
		return offerlist;
	}

	public void set_Offerslist(ArrayList<HashMap<String, String>> offerlist) {
		this.offerlist = offerlist;
	}


	/**
	 * allmarkers is stored and returned as given; nothing here fills or sorts it.
	 */
	public ArrayList<HashMap<String, String>> getAllmarkers() {
		return allmarkers;
	}


	public void setAllmarkers(ArrayList<HashMap<String, String>> allmarkers) {
		this.allmarkers = allmarkers;
	}

	public String getDestinationadapter() {
		return description;
	}

	public void setDestinationadapter(String description) {
		this.description = description;
	}
	/**
	 * Despite the name, this pair stores the placesList list of maps, not a single address. The
	 * String source and destination addresses use get_S_Address and get_D_Address.
	 */
	public ArrayList<HashMap<String, String>> getAddressposition() {
		return placesList;
	}


	public void setAddressposition(ArrayList<HashMap<String, String>> placesList) {
		this.placesList = placesList;
	}
	public String getSourceadapter() {
		return description2;
	}

	public void setSourceadapter(String description2) {
		this.description2 = description2;
	}
	public String get_S_Address() {
		return addresspos;
	}

	public void set_S_Address(String addresspos) {
		this.addresspos = addresspos;
	}
	public String get_D_Address() {
		return addresspos2;
	}

	public void set_D_Address(String addresspos2) {
		this.addresspos2 = addresspos2;
	}
	/**
	 * Source,Destination Values
	 * 
	 */
	
	public Double getD_latitude() {
		// The D accessors use loclattitude and loclongitude, while the S accessors use the fields
		// ending in 2. The s_latitude and s_longitude fields play no part in these getters or
		// setters.
		return loclattitude;
	}
	public void setD_latitude(Double loclattitude) {
		this.loclattitude = loclattitude;
	}
	public Double getD_longitude() {
		return loclongitude;
	}
	public void setD_longitude(Double loclongitude) {
		this.loclongitude = loclongitude;
	}
	public Double getS_latitude() {
		return loclattitude2;
	}
	public void setS_latitude(Double loclattitude2) {
		this.loclattitude2 = loclattitude2;
	}
	public Double getS_longitude() {
		return loclongitude2;
	}
	public void setS_longitude(Double loclongitude2) {
		this.loclongitude2 = loclongitude2;
	}
	
	public String getTown() {
		return town;
	}
	public void setTown(String town) {
		this.town = town;
	}
	public String getStreet() {
		return street;
	}
	public void setStreet(String street) {
		this.street = street;
	}

    /**
     * address is a separate String from town, street, s_address and the two addresspos fields.
     * Setting one never updates another.
     */
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }




    /**
     * Four booking lists are kept apart. booking_list sits behind this pair, booking_list_user
     * behind the _User pair, Bokng_list behind the VendorBookingList pair, and addBookingList
     * behind the AddBookinglist pair.
     */
    public ArrayList<HashMap<String, String>> get_Bookinglist() {
        return booking_list;
    }

    public void set_Bookinglist(ArrayList<HashMap<String, String>> booking_list) {
        this.booking_list = booking_list;
    }
    public void setClientid(String c_id) {
        this.c_id = c_id;
    }

    public String getClientid() {
        return c_id;
    }
    public ArrayList<HashMap<String, String>> get_Bookinglist_User() {
        return booking_list_user;
    }

    public void set_Bookinglist_User(ArrayList<HashMap<String, String>> booking_list_user) {
        this.booking_list_user = booking_list_user;
    }
/**
 * The reservation values are stored exactly as passed. Nothing here parses or checks their format,
 * so the screens that write and read them must agree on it.
 */
public void setReservationDate(String str){
    this.s_date = str;
}
public String getReservationDate(){
    return s_date;
}

    public void setReservationFromTime(String str){
        this.s_time = str;
    }
public String getReservationFromTime(){
    return s_time;
}
    public void setReservationToTime(String str){
        this.e_time = str;
    }
public String getReservationToTime(){
    return e_time;
}
public void setReservationExpiryDate(String str){
    this.e_date = str;
}
public String getReservationExpiryDate(){
    return e_date;
}
	public void setTableImage(String str){
		this.table_img = str;
	}
	public String getTableImage(){
		return table_img;
	}
	/**
	 * Assigns the caller's list without copying, so the caller and later readers share one list.
	 */
	public void setResturantNameList(ArrayList<String> resturantNameList){
		restnameList = resturantNameList;
	}
	public ArrayList<String> getResturantNameList(){
		return  restnameList;
	}

    public void set_searchResturant_list(ArrayList<HashMap<String, String>> searchResturant_list) {
        this.searchResturant_list = searchResturant_list;
    }

    public ArrayList<HashMap<String, String>> get_searchResturant_list() {
        return searchResturant_list;
    }
    /**
     * move is a free-form String. This class never inspects it and only stores and returns it.
     */
    public void setMove(String str) {
        this.move = str;
    }

    public String getMove() {
        return move;
    }
	public void setAddBookinglist(ArrayList<HashMap<String, String>> addBookinglist){
		this.addBookingList=addBookinglist;
	}
	public ArrayList<HashMap<String, String>> getAddBookinglist(){
		return addBookingList;
	}
	public void setResturantImage(String str){
		this.image_url=str;
	}

	public String getResturantImage(){
		return image_url;
	}
	/**
	 * resName holds the restaurant name and is a different field from tname (setName) and namee
	 * (setEventOrOfferName).
	 */
	public void setResturantName(String resturantName){
		this.resName=resturantName;
	}
	public String getResturantName(){
		return resName;
	}
	public void setReservationPeople(String str){
		this.people=str;
	}
	public String getReservationPeople(){
		return people;
	}
	public void setReservationTable(String str){
		this.table=str;
	}
	public String getReservationTable(){
		return table;
	}
    public void setBookingId(String str){
        this.bid=str;
    }
    public String getBookingId(){
        return bid;
    }
    /**
     * The parameter name differs, but the list is stored in Bokng_list and returned by
     * getVendorBookingList.
     */
    public void setVendorBookingList(ArrayList<HashMap<String, String>> orderlist){
        this.Bokng_list=orderlist;
    }

    public ArrayList<HashMap<String, String>> getVendorBookingList() {
        return Bokng_list;
    }

    /**
     * Only stores the reference, without sorting. The list is ordered by "kms" when
     * getResturantSortByLocationList runs.
     */
    public void setResturantSortByLocationList(ArrayList<HashMap<String, String>> hashMapArrayList){
        RList=hashMapArrayList;
    }

    public ArrayList<HashMap<String, String>> getResturantSortByLocationList() {
		// Sorts RList in place on every call, keyed on "kms", so the list given to
		// setResturantSortByLocationList is reordered too. Every entry needs a "kms" value or the
		// comparison throws NullPointerException. Values compare as numbers, so "9.0" sorts before
		// "12.5".
		Collections.sort(RList, new Comparator<HashMap<String, String>>() {

			public int compare(HashMap<String, String> o1,
							   HashMap<String, String> o2) {
				// A "kms" value that does not parse as a number, such as "" or "3 km", makes
				// parseDouble throw NumberFormatException, and the list may be left partly
				// reordered.
				return Double.compare(Double.parseDouble(o1.get("kms")), Double.parseDouble(o2.get("kms")));

			}
		});
        return RList;
    }

    /**
     * Events and offers share the single namee field, so setting one name overwrites the other.
     */
    public void setEventOrOfferName(String str){
        this.namee=str;
    }

    public String getEventOrOfferName() {
        return namee;
    }
    /**
     * These four accessors use the t-prefixed fields, kept apart from resName, image_url and
     * login_id.
     */
    public void setName(String str){
        tname=str;
    }
    public String getName(){
        return tname;
    }
    public void setEmailId(String str){
        temailId=str;
    }
    public String getEmailId(){
        return temailId;
    }
    public void setPhoneNo(String str){
        tphnno=str;
    }
    public String getPhoneNo(){
        return tphnno;
    }
    public void setImage(String str){
        timage=str;
    }
    public String getImage(){
        return timage;
    }
	/**
	 * accesskey and iid (setidforaccesskey) are stored separately. Setting the key leaves the id
	 * unchanged, and setting the id leaves the key unchanged.
	 */
	public void setAccessKey(String str){
		this.accesskey=str;
	}
	public String getAccessKey(){
		return accesskey;
	}
	public void setStatuss(String str){
		status=str;
	}
	public String getStatuss(){
		return status;
	}
	/**
	 * exist holds whatever text the caller passes. This class never builds or checks a message.
	 */
	public void setTableAlreadyExistMsg(String str){
		exist=str;
	}
	public String getTableAlreadyExistMsg(){
		return exist;
	}
	/**
	 * The primitive argument is boxed into the Double longi, so after this call the field is never
	 * null.
	 */
	public void setLongitude(double longitude){
		longi=longitude;
	}
	/**
	 * The return unboxes longi. Calling getLongitude before setLongitude throws
	 * NullPointerException instead of returning 0, and getLatitude behaves the same way with lati.
	 */
	public double getLongitude(){
		return longi;
	}
	public void setLatitude(double latitude){
		lati=latitude;
	}
	public double getLatitude(){
		return lati;
	}
	/**
	 * Stores iid, used alongside the access key. It is unrelated to uid behind setid.
	 */
	public void setidforaccesskey(String str){
		this.iid=str;
	}
	public String getidforaccesskey(){
		return iid;
	}
    /**
     * admin_id is a String id, separate from the admin status stored through setAdminStatus.
     */
    public void set_adminid(String id) {
        admin_id = id;
    }
    public String get_adminid() {
        return admin_id;
    }
	public void setAllResturants1(ArrayList<HashMap<String, String>> allResturants1) {
		this.allResturants1 = allResturants1;
	}


	public ArrayList<HashMap<String, String>> getAllResturants1() {
		return allResturants1;
	}
	/**
	 * blockarray is kept whole. The setter swaps the reference and the getter returns it as is.
	 */
	public void setblockarray(ArrayList<HashMap<String, String>> blockarray) {
		this.blockarray = blockarray;
	}


	public ArrayList<HashMap<String, String>> getblockarray() {
		return blockarray;
	}
	/**
	 * uid is its own field, distinct from login_id, c_id, admin_id and provider_id. Each of those
	 * ids must be set through its own setter.
	 */
	public void setid(String str){
		uid=str;
	}
	public String getid(){
		return uid;
	}

	/**
	 * searchlist is separate from searchResturant_list (get_searchResturant_list). Results stored
	 * through one pair are not visible through the other.
	 */
	public ArrayList<HashMap<String, String>> get_searchList() {
		return searchlist;
	}

	public void set_searchList(ArrayList<HashMap<String, String>> searchList) {
		this.searchlist = searchList;
	}
	/**
	 * The device id and the device token are kept in two fields. Each must be set through its own
	 * setter, and the getters return null until then.
	 */
	public void set_deviceid(String id) {
		this._deviceid=id;
	}
	public void setdevice_token(String token){
		this.device_token=token;
	}
	public String get_deviceid(){
		return this._deviceid;
	}
	public String getdevice_token(){
		return this.device_token;
	}

	/**
	 * Asks PackageManager for this app's own package with no extra flags and returns its integer
	 * versionCode, not the display version name.
	 */
	public int getAppVersion() {
		try {
			PackageInfo packageInfo = getPackageManager()
					.getPackageInfo(getPackageName(), 0);
			return packageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			// should never happen
			throw new RuntimeException("Could not get package name: " + e);
		}
	}
    /**
     * content is a single String slot. Each call replaces the previous value, and get_Content
     * returns null until the first set.
     */
    public void set_Content(String str) {
        this.content=str;
    }
    public String get_Content(){
        return this.content;
    }
}
