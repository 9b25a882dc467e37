<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://lorvotor.com/faces/input" prefix="li" %>
<f:view>
<html>
  <head><title>Drop-down list (JSP)</title></head>
  <body>
    <h1>Drop-down list (JSP)</h1>
    <h:form id="form">
      <li:dropDownList id="country" value="#{exampleBean.country}">
        <f:selectItems value="#{exampleBean.countryItems}"/>
        <li:dropDownListClientEvents onFocus="document.title='focus'" onChange="document.title='onChange'"/>
      </li:dropDownList>
      <p>Value: <h:outputText id="current" value="#{exampleBean.country}"/></p>
      <h:commandButton id="submit" value="Submit"/>
      <h:messages id="messages"/>
    </h:form>
    <p><a href="../index.html">All controls</a></p>
  </body>
</html>
</f:view>
