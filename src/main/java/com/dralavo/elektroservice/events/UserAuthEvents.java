/*
 * Groups message classes for sign-in flows. All but one are empty marker types, while the
 * logged-in class holds a PersonResponse together with a password string.
 */
package com.dralavo.elektroservice.events;

import com.dralavo.elektroservice.model.api.PersonResponse;

public class UserAuthEvents {
    public static class UserLoginEvent {


    }

    public static class UserRememberedPassword {


    }


    public static class UserForgetPasswordEvent {

    }

    public static class UserLoggedInEvent {
        public PersonResponse getPersonResponse() {
            return personResponse;
        }

        public void setPersonResponse(PersonResponse personResponse) {
            this.personResponse = personResponse;
        }

        public String getPasswd() {
            return passwd;
        }

        public void setPasswd(String passwd) {
            this.passwd = passwd;
        }

        /**
         * Both fields are public, so they can be read or replaced directly as well as through the
         * accessors declared above them.
         */
        public PersonResponse personResponse;
        public String passwd;

        public UserLoggedInEvent(PersonResponse personResponse, String passwd) {
            this.personResponse = personResponse;
            this.passwd = passwd;
        }
    }

    public static class UserSelectedRegistration {
    }
}
