<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://lorvotor.com/faces/input" prefix="li" %>
<f:view>
<html>
  <head><title>Currency input (JSP)</title></head>
  <body>
    <h1>Currency input (JSP)</h1>
    <h:form id="form">
      <li:inputCurrency id="price" value="#{exampleBean.price}" locale="en_US" currency="USD" minimumNumber="0" maximumNumber="1000000">
        <li:inputCurrencyClientEvents onFocus="document.title='focus'" onChange="document.title='onChange'"/>
      </li:inputCurrency>
      <p>Value: <h:outputText id="current" value="#{exampleBean.price}"/></p>
      <h:commandButton id="submit" value="Submit"/>
      <h:messages id="messages"/>
    </h:form>
    <p><a href="../index.html">All controls</a></p>
  </body>
</html>
</f:view>
