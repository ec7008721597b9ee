/*
 * A plain data holder for one user's name, group, email and ID; the test reads these getters back
 * from the object the database stub stores under /users/.
 */
package com.cylarix.winterweathernotification;

public class User {

    private String name;
    private String group;
    private String email;
    private String ID;

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getGroup() { return group; }

    public void setGroup(String group) { this.group = group; }

    public String getEmail() { return email; }

    public void setemail(String email) { this.email = email; }

    public String getID() { return ID; }

    public void setID(String ID) { this.ID = ID; }
}
