/*
 * Holds a user account record: string identity, login and contact fields plus Short flags, with
 * upper-case constants naming the USERINFO table and its columns. Besides plain getters and
 * setters, callers can read and write each field by its camel-case property name, either as an
 * Object (get/set) or as text (getString/setString). Any name this class does not own is passed on
 * to BaseDiff. Being abstract, it has no cloneBind of its own; doClone fills a copy that a
 * subclass has created, and doTrimBind trims the parent's data before its own strings.
 */
package com.alnotra.common;

public abstract class BaseUser extends BaseDiff {

	private static final long serialVersionUID = 1L;

	/** 用户ID **/
	 private String employeeId; 

	 /** 用户账号 **/
	 private String username; 

	 /** 是否超级用户 **/
	 private Short isSupper; 

	 /** 用户密码 **/
	 private String pwd; 

	 private String ukey; 

	 /** 是否全店权限 **/
	 private Short isAllShop; 

	 /** 指纹 **/
	 private String fingerPrint; 

	 /** 用户名称 **/
	 private String name; 

	 /** 员工卡号 **/
	 private String cardNo;
	 

	 private String question; 
	 
	 private String password; 
	 
	 private String email; 
	 /** 是否拥有全板块操作权限 **/
	 private Short isAllPlate; 
	 /** 是否卡销售员 **/
	 private Short isCardSeller; 
	 /** 是否拥有全分支权限 **/
	 private Short isAllBranch;

	 
	  /**
	   * Only these column names are defined here, while the by-name accessors below match the
	   * camel-case field names, so the two spellings are not interchangeable: passing "EMPLOYEEID"
	   * to get falls through to super.
	   */
	  public static final String TABLE_NAME = "USERINFO";
	   
	 public static final String EMPLOYEEID = "EMPLOYEEID"; 

	 public static final String USERNAME = "USERNAME"; 

	 public static final String ISSUPPER = "ISSUPPER"; 

	 public static final String PWD = "PWD"; 

	 public static final String UKEY = "UKEY"; 

	 public static final String ISALLSHOP = "ISALLSHOP"; 

	 public static final String FINGERPRINT = "FINGERPRINT"; 

	 public static final String NAME = "NAME"; 

	 public static final String CARDNO = "CARDNO"; 

	 public static final String QUESTION = "QUESTION"; 
	 
	 public static final String PASSWORD = "PASSWORD"; 
	 
	 public static final String EMAIL = "EMAIL"; 
	 
	 public static final String ISALLPLATE = "ISALLPLATE"; 
	 
	 public static final String ISCARDSELLER = "ISCARDSELLER";
	 
	 
	public String getEmployeeId() {
		return employeeId;
	}

	public void setEmployeeId(String employeeId) {
		this.employeeId = employeeId;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public Short getIsSupper() {
		return isSupper;
	}

	public void setIsSupper(Short isSupper) {
		this.isSupper = isSupper;
	}

	public String getPwd() {
		return pwd;
	}

	public void setPwd(String pwd) {
		this.pwd = pwd;
	}

	public String getUkey() {
		return ukey;
	}

	public void setUkey(String ukey) {
		this.ukey = ukey;
	}

	public Short getIsAllShop() {
		return isAllShop;
	}

	public void setIsAllShop(Short isAllShop) {
		this.isAllShop = isAllShop;
	}

	public String getFingerPrint() {
		return fingerPrint;
	}

	public void setFingerPrint(String fingerPrint) {
		this.fingerPrint = fingerPrint;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCardNo() {
		return cardNo;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}
	
	

	public String getQuestion() {
		return question;
	}

	public void setQuestion(String question) {
		this.question = question;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public Short getIsAllPlate() {
		return isAllPlate;
	}

	public void setIsAllPlate(Short isAllPlate) {
		this.isAllPlate = isAllPlate;
	}

	public Short getIsCardSeller() {
		return isCardSeller;
	}

	public void setIsCardSeller(Short isCardSeller) {
		this.isCardSeller = isCardSeller;
	}

	public Short getIsAllBranch() {
		return isAllBranch;
	}

	public void setIsAllBranch(Short isAllBranch) {
		this.isAllBranch = isAllBranch;
	}

	/**
	 * Each name is compared with equals, so matching is exact and case sensitive. The first match
	 * returns the stored object unchanged, so "isSupper" yields a Short. A null name or any
	 * unknown name reaches super.get.
	 */
	@Override
	public Object get(String name) {
		if("employeeId".equals(name)){
			return employeeId;
		}
		if("username".equals(name)){
			return username;
		}
		if("isSupper".equals(name)){
			return isSupper;
		}
		if("pwd".equals(name)){
			return pwd;
		}
		if("isAllPlate".equals(name)){
			return isAllPlate;
		}
		if("isCardSeller".equals(name)){
			return isCardSeller;
		}
		if("ukey".equals(name)){
			return ukey;
		}
		if("isAllShop".equals(name)){
			return isAllShop;
		}
		if("fingerPrint".equals(name)){
			return fingerPrint;
		}
		if("name".equals(name)){
			// this is required because the parameter shadows the field; a bare name would return
			// the requested property name itself.
			return this.name;
		}
		if("cardNo".equals(name)){
			return cardNo;
		}
		if("question".equals(name)){
			return question;
		}
		if("password".equals(name)){
			return password;
		}
		if("email".equals(name)){
			return email;
		}
		if("isAllBranch".equals(name)){
			return isAllBranch;
		}
		return super.get(name);
	}

	/**
	 * Values are cast, not converted: giving a Short field an Integer such as 1 throws
	 * ClassCastException, while null passes any cast and clears the field.
	 */
	@Override
	public void set(String name, Object value) {
		if("employeeId".equals(name)){
			this.employeeId=(String) value;
			return;
		}
		if("username".equals(name)){
			this.username=(String) value;
			return;
		}
		if("isSupper".equals(name)){
			this.isSupper=(Short) value;
			return;
		}
		if("pwd".equals(name)){
			this.pwd=(String) value;
			return;
		}
		if("isAllPlate".equals(name)){
			this.isAllPlate=(Short) value;
			return;
		}
		if("isCardSeller".equals(name)){
			this.isCardSeller=(Short) value;
			return;
		}
		if("ukey".equals(name)){
			this.ukey=(String) value;
			return;
		}
		if("isAllShop".equals(name)){
			this.isAllShop=(Short) value;
			return;
		}
		if("fingerPrint".equals(name)){
			this.fingerPrint=(String) value;
			return;
		}
		if("name".equals(name)){
			this.name=(String) value;
			return;
		}
		if("cardNo".equals(name)){
			this.cardNo=(String) value;
			return;
		}
		if("question".equals(name)){
			this.question=(String) value;
			return;
		}
		if("password".equals(name)){
			this.password=(String) value;
			return;
		}
		if("email".equals(name)){
			this.email=(String) value;
			return;
		}
		if("isAllBranch".equals(name)){
			this.isAllBranch=(Short) value;
			return;
		}
		// Reached only when no branch above matched, because each match returns at once.
		super.set(name, value);
	}

	/**
	 * String fields come back as they are; each Short flag is turned into text by
	 * ConvertUtils.toString, so its null handling decides what an unset flag reads as.
	 */
	@Override
	public String getString(String name) {
		if("employeeId".equals(name)){
			return employeeId;
		}
		if("username".equals(name)){
			return username;
		}
		if("isSupper".equals(name)){
			return ConvertUtils.toString(isSupper);
		}
		if("pwd".equals(name)){
			return pwd;
		}
		if("isAllPlate".equals(name)){
			return ConvertUtils.toString(isAllPlate);
		}
		if("isAllBranch".equals(name)){
			return ConvertUtils.toString(isAllBranch);
		}
		if("isCardSeller".equals(name)){
			return ConvertUtils.toString(isCardSeller);
		}
		if("ukey".equals(name)){
			return ukey;
		}
		if("isAllShop".equals(name)){
			return ConvertUtils.toString(isAllShop);
		}
		if("fingerPrint".equals(name)){
			return fingerPrint;
		}
		if("name".equals(name)){
			return this.name;
		}
		if("cardNo".equals(name)){
			return cardNo;
		}
		if("question".equals(name)){
			return question;
		}
		if("password".equals(name)){
			return password;
		}
		if("email".equals(name)){
			return email;
		}
		return super.getString(name);
	}

	/**
	 * Text fields are stored as given, untrimmed. Each Short flag is parsed with
	 * ConvertUtils.toShort, whose handling of blank or non-numeric text decides what is stored.
	 */
	@Override
	public void setString(String name, String value) {
		if("employeeId".equals(name)){
			this.employeeId=value;
			return;
		}
		if("username".equals(name)){
			this.username=value;
			return;
		}
		if("isSupper".equals(name)){
			this.isSupper = com.alnotra.common.ConvertUtils.toShort(value);
			return;
		}
		if("pwd".equals(name)){
			this.pwd=value;
			return;
		}
		if("isAllPlate".equals(name)){
			this.isAllPlate = com.alnotra.common.ConvertUtils.toShort(value);
			return;
		}
		if("isAllBranch".equals(name)){
			this.isAllBranch = com.alnotra.common.ConvertUtils.toShort(value);
			return;
		}
		if("isCardSeller".equals(name)){
			this.isCardSeller = com.alnotra.common.ConvertUtils.toShort(value);
			return;
		}
		if("ukey".equals(name)){
			this.ukey=value;
			return;
		}
		if("isAllShop".equals(name)){
			this.isAllShop = com.alnotra.common.ConvertUtils.toShort(value);
			return;
		}
		if("fingerPrint".equals(name)){
			this.fingerPrint=value;
			return;
		}
		if("name".equals(name)){
			this.name=value;
			return;
		}
		if("cardNo".equals(name)){
			this.cardNo=value;
			return;
		}
		if("question".equals(name)){
			this.question=value;
			return;
		}
		if("password".equals(name)){
			this.password=value;
			return;
		}
		if("email".equals(name)){
			this.email=value;
			return;
		}
		super.setString(name, value);
	}
	
	/**
	 * Calling super first puts BaseDiff's fields in place. The assignments then copy references,
	 * which for immutable String and Short values gives a copy that later setter calls on either
	 * object will not affect.
	 */
	protected void doClone(BaseUser resu) {
		super.doClone(resu);
		resu.employeeId = employeeId;
		resu.username = username;
		resu.isSupper = isSupper;
		resu.pwd = pwd;
		resu.ukey = ukey;
		resu.isAllShop = isAllShop;
		resu.isAllPlate = isAllPlate;
		resu.isAllBranch = isAllBranch;
		resu.isCardSeller = isCardSeller;
		resu.fingerPrint = fingerPrint;
		resu.name = name;
		resu.cardNo = cardNo;
		resu.question = question;
		resu.password = password;
		resu.email = email;
	}
	
	/**
	 * Each String field is trimmed, so " admin " becomes "admin", and null stays null because trim
	 * would throw on it. Short flags are left as they are. The password fields are trimmed too, so
	 * any surrounding spaces in them are lost.
	 */
	public void doTrimBind() {
		super.doTrimBind();
		employeeId = employeeId == null ? employeeId : employeeId.trim();
		username = username == null ? username : username.trim();
		pwd = pwd == null ? pwd : pwd.trim();
		ukey = ukey == null ? ukey : ukey.trim();
		fingerPrint = fingerPrint == null ? fingerPrint : fingerPrint.trim();
		name = name == null ? name : name.trim();
		cardNo = cardNo == null ? cardNo : cardNo.trim();
		question = question == null ? question : question.trim();
		password = password == null ? password : password.trim();
		email = email == null ? email : email.trim();
	}
	
}
